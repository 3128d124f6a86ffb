package app.options

/** One row of a settings list; the row shows and is matched by its title. */
class OptionItem {
    var title: String = ""
}
