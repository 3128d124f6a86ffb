import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build helper run by Maven (exec-maven-plugin) before compiling: Maven puts no AAR on a class path and has no
 * Android resource step, so this puts each AAR's classes on the class path and links the app's and the libraries'
 * resources with Debian's aapt.
 *
 * Usage: java build/AndroidBuild.java <basedir> <target>
 * Reads target/aars-main.txt and target/aars-test.txt (written by dependency:build-classpath).
 */
public class AndroidBuild {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static final int LSTAR = 0x01010647;

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]), target = Paths.get(args[1]);
        List<String> main = list(target.resolve("aars-main.txt"));
        List<String> test = new ArrayList<>(list(target.resolve("aars-test.txt")));
        test.removeAll(main);
        Path classes = target.resolve("classes"), testClasses = target.resolve("test-classes");
        Path aarRes = target.resolve("aar-res");
        String stamp = String.join("\n", main) + "\n--\n" + String.join("\n", test);
        Path stampFile = target.resolve("aars.stamp");
        Map<String, Path> libRes = new LinkedHashMap<>();
        Set<String> packages = new TreeSet<>();
        boolean fresh = Files.exists(stampFile) && Files.readString(stampFile).equals(stamp);
        for (String aar : main) unpack(Paths.get(aar), fresh ? null : classes, aarRes, libRes, packages);
        for (String aar : test) unpack(Paths.get(aar), fresh ? null : testClasses, null, null, null);
        Files.writeString(stampFile, stamp);
        link(base, target, libRes, packages);
    }

    static List<String> list(Path p) throws IOException {
        if (!Files.exists(p)) return List.of();
        String s = Files.readString(p).trim();
        if (s.isEmpty()) return List.of();
        return Arrays.stream(s.split(File.pathSeparator)).filter(x -> x.endsWith(".aar")).collect(Collectors.toList());
    }

    /** Puts classes.jar and libs/*.jar of one AAR into classesDir; copies its res/ (rewritten for aapt 10). */
    static void unpack(Path aar, Path classesDir, Path aarRes, Map<String, Path> libRes, Set<String> packages)
            throws IOException {
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path resOut = aarRes == null ? null : aarRes.resolve(name);
        boolean copyRes = resOut != null && !Files.exists(resOut.resolve(".done"));
        String pkg = null;
        boolean hasR = false, hasRes = false;
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (classesDir != null && !e.isDirectory() && (n.equals("classes.jar") || n.matches("libs/[^/]+\\.jar"))) {
                    try (InputStream in = zip.getInputStream(e)) { unjar(in, classesDir); }
                } else if (n.equals("AndroidManifest.xml")) {
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(zip, e));
                    if (m.find()) pkg = m.group(1);
                } else if (n.equals("R.txt")) {
                    hasR = !read(zip, e).isBlank();
                } else if (n.startsWith("res/") && !e.isDirectory()) {
                    hasRes = true;
                    if (copyRes && keepFolder(n.split("/")[1])) {
                        Path out = resOut.resolve(n);
                        Files.createDirectories(out.getParent());
                        if (n.endsWith(".xml")) Files.writeString(out, rewrite(n, read(zip, e)));
                        else try (InputStream in = zip.getInputStream(e)) { Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING); }
                    }
                }
            }
        }
        if (resOut == null) return;
        if (copyRes) { Files.createDirectories(resOut); Files.writeString(resOut.resolve(".done"), ""); }
        if (hasRes) libRes.put(name, resOut.resolve("res"));
        if (hasR && pkg != null) packages.add(pkg);
    }

    static String read(ZipFile zip, ZipEntry e) throws IOException {
        try (InputStream in = zip.getInputStream(e)) { return new String(in.readAllBytes(), StandardCharsets.UTF_8); }
    }

    static void unjar(InputStream in, Path dir) throws IOException {
        ZipInputStream z = new ZipInputStream(in);
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            String n = e.getName();
            if (e.isDirectory() || n.startsWith("META-INF/") && !n.startsWith("META-INF/services/")
                    && !n.endsWith(".kotlin_module") || n.endsWith("module-info.class")) continue;
            Path out = dir.resolve(n);
            Files.createDirectories(out.getParent());
            Files.copy(z, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** aapt 10 knows resource qualifiers up to API 29 only. */
    static boolean keepFolder(String folder) {
        Matcher m = Pattern.compile("-v(\\d+)").matcher(folder);
        return !(m.find() && Integer.parseInt(m.group(1)) > 29);
    }

    /** Rewrites current AAR resource XML into forms aapt 10 accepts. */
    static String rewrite(String path, String xml) {
        if (path.startsWith("res/values")) {
            xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                     .replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
            xml = Pattern.compile("<attr [^>]*name=\"android:[^>]*>").matcher(xml)
                    .replaceAll(t -> Matcher.quoteReplacement(t.group().replaceAll("\\s*format=\"[^\"]*\"", "")));
            xml = xml.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>",
                    "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
            xml = xml.replaceAll("<attr name=\"android:lStar\"\\s*/>", "");
            Map<String, String> macros = new HashMap<>();
            Matcher m = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>\\s*").matcher(xml);
            while (m.find()) macros.put(m.group(1), m.group(2));
            if (!macros.isEmpty()) {
                xml = m.replaceAll("");
                MACROS.putAll(macros);
            }
        } else {
            xml = xml.replace("\"@id/", "\"@+id/").replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
        }
        return xml;
    }

    static final Map<String, String> MACROS = new HashMap<>();

    static void link(Path base, Path target, Map<String, Path> libRes, Set<String> packages) throws Exception {
        Path aarRes = target.resolve("aar-res");
        Path macroFile = aarRes.resolve("macros.properties");
        Properties macros = new Properties();
        if (Files.exists(macroFile)) try (Reader r = Files.newBufferedReader(macroFile)) { macros.load(r); }
        if (!MACROS.isEmpty()) {
            macros.putAll(MACROS);
            try (Writer w = Files.newBufferedWriter(macroFile)) { macros.store(w, null); }
        }
        for (Path res : libRes.values()) inlineMacros(res, macros);
        packages.addAll(importedRPackages(base.resolve("src/main/java")));
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        if (m.find()) packages.remove(m.group(1));
        Path gen = target.resolve("generated-sources/aapt");
        deleteTree(gen);
        Files.createDirectories(gen);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", FRAMEWORK, "-J", gen.toString(),
                "-F", target.resolve("resources.ap_").toString()));
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
        Path appRes = base.resolve("src/main/res");
        Set<String> navigation = new TreeSet<>();
        if (Files.isDirectory(appRes.resolve("navigation"))) appRes = stageNavigation(appRes, target.resolve("app-res"), navigation);
        if (Files.isDirectory(appRes)) cmd.addAll(List.of("-S", appRes.toString()));
        for (Path res : libRes.values()) cmd.addAll(List.of("-S", res.toString()));
        cmd.addAll(List.of("--extra-packages", String.join(":", packages)));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        try (Stream<Path> files = Files.walk(gen)) {
            for (Path f : files.filter(x -> x.getFileName().toString().equals("R.java")).collect(Collectors.toList()))
                Files.writeString(f, addNavigation(addLStar(Files.readString(f)), navigation));
        }
    }

    static void inlineMacros(Path res, Properties macros) throws IOException {
        if (!Files.isDirectory(res)) return;
        try (Stream<Path> files = Files.walk(res)) {
            for (Path f : files.filter(x -> x.toString().endsWith(".xml")).collect(Collectors.toList())) {
                String s = Files.readString(f), t = s;
                for (String k : macros.stringPropertyNames()) t = t.replace("@macro/" + k + "<", macros.getProperty(k) + "<")
                        .replace("\"@macro/" + k + "\"", "\"" + macros.getProperty(k) + "\"");
                if (!t.equals(s)) Files.writeString(f, t);
            }
        }
    }

    /** Packages that the code imports an R class from; aapt writes an R class into each. */
    static Set<String> importedRPackages(Path src) throws IOException {
        Set<String> out = new TreeSet<>();
        Pattern imp = Pattern.compile("^import\\s+([a-zA-Z0-9_.]+)\\.R\\s*;?\\s*$", Pattern.MULTILINE);
        // R classes named in full in the code (app.labels.R.string.x) are generated in their package too.
        Pattern qualified = Pattern.compile("\\b([a-z][a-z0-9_]*(?:\\.[a-z][a-z0-9_]*)+)\\.R\\.[a-z]+\\.");
        try (Stream<Path> files = Files.walk(src)) {
            for (Path f : files.filter(x -> x.toString().endsWith(".kt") || x.toString().endsWith(".java"))
                    .collect(Collectors.toList())) {
                String text = Files.readString(f);
                Matcher m = imp.matcher(text);
                while (m.find()) out.add(m.group(1));
                m = qualified.matcher(text);
                while (m.find()) if (!m.group(1).startsWith("android")) out.add(m.group(1));
            }
        }
        return out;
    }

    /**
     * aapt 10 does not know the navigation resource type: the app's res/ is copied to target/app-res with its
     * navigation graphs as xml resources (NavInflater reads any XML resource), and names is filled with the graphs.
     */
    static Path stageNavigation(Path res, Path out, Set<String> names) throws IOException {
        deleteTree(out);
        try (Stream<Path> files = Files.walk(res)) {
            for (Path f : files.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path rel = res.relativize(f);
                String folder = rel.getName(0).toString();
                boolean nav = folder.equals("navigation");
                if (nav) names.add(f.getFileName().toString().replaceAll("\\.xml$", ""));
                Path dest = out.resolve(nav ? Paths.get("xml", rel.subpath(1, rel.getNameCount()).toString()) : rel);
                Files.createDirectories(dest.getParent());
                if (f.toString().endsWith(".xml")) {
                    Files.writeString(dest, Files.readString(f).replace("@navigation/", "@xml/")
                            .replace("type=\"navigation\"", "type=\"xml\""));
                } else {
                    Files.copy(f, dest, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        return out;
    }

    /** Gives each R class an R.navigation class holding the navigation graphs (staged as xml resources). */
    static String addNavigation(String r, Set<String> names) {
        if (names.isEmpty()) return r;
        Matcher m = Pattern.compile("public static final class xml \\{(.*?)\\n    \\}", Pattern.DOTALL).matcher(r);
        if (!m.find()) return r;
        StringBuilder nav = new StringBuilder("    public static final class navigation {\n");
        Matcher f = Pattern.compile("(public static (?:final )?int) (\\w+)=(0x[0-9a-f]+);").matcher(m.group(1));
        while (f.find()) if (names.contains(f.group(2))) nav.append("        ").append(f.group()).append("\n");
        nav.append("    }\n");
        int end = r.lastIndexOf('}');
        return r.substring(0, end) + nav + r.substring(end);
    }

    /** aapt 10 does not know android:lStar (API 31); put it back into ColorStateListItem as later SDKs have it. */
    static String addLStar(String r) {
        Matcher m = Pattern.compile("(public static final int\\[\\] ColorStateListItem\\s*=\\s*\\{)([^}]*)(\\};)").matcher(r);
        if (!m.find()) return r;
        List<Integer> old = new ArrayList<>();
        for (String s : m.group(2).split(",")) if (!s.isBlank()) old.add(Integer.decode(s.trim()));
        if (old.contains(LSTAR)) return r;
        List<Integer> now = new ArrayList<>(old);
        now.add(LSTAR);
        Collections.sort(now);
        String arr = now.stream().map(i -> String.format("0x%08x", i)).collect(Collectors.joining(", ")) + "\n        ";
        StringBuilder out = new StringBuilder(r.substring(0, m.start(2)) + arr + r.substring(m.end(2)));
        Matcher idx = Pattern.compile("public static( final)? int ColorStateListItem_(\\w+)\\s*=\\s*(\\d+);").matcher(out);
        StringBuffer sb = new StringBuffer();
        while (idx.find()) {
            int i = now.indexOf(old.get(Integer.parseInt(idx.group(3))));
            idx.appendReplacement(sb, "public static" + (idx.group(1) == null ? "" : idx.group(1))
                    + " int ColorStateListItem_" + idx.group(2) + "=" + i + ";");
        }
        idx.appendTail(sb);
        String res = sb.toString();
        int at = res.indexOf("public static final int[] ColorStateListItem");
        return res.substring(0, at) + "public static final int ColorStateListItem_android_lStar=" + now.indexOf(LSTAR)
                + ";\n        " + res.substring(at);
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }
}
