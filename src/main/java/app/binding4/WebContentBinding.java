/*
 * Gives typed access to the web-content layout: a LinearLayout root holding a RecyclerView, a
 * WebView, two CoopTextViews and a Toolbar. inflate builds LayoutIds.web_content and passes the
 * root to bind. bind finds the five children by ID and throws with the resource name of the first
 * one missing. Unlike the toolbar bindings, it has no one-argument inflate, so callers always pass
 * a parent and an attach flag.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.coopui.views.CoopTextView;

import app.consent2.LayoutIds;
import app.consent2.ResourceIds;

public final class WebContentBinding implements ViewBinding {
   @NonNull
   private final LinearLayout webContent;

   @NonNull
   public final RecyclerView webContent1;

   @NonNull
   public final WebView webContent2;

   @NonNull
   public final CoopTextView webContent3;

   @NonNull
   public final CoopTextView webContent4;

   @NonNull
   public final Toolbar webContent5;

   private WebContentBinding(@NonNull LinearLayout webContent, @NonNull RecyclerView webContent1,
       @NonNull WebView webContent2, @NonNull CoopTextView webContent3,
       @NonNull CoopTextView webContent4, @NonNull Toolbar webContent5) {
     this.webContent = webContent;
     this.webContent1 = webContent1;
     this.webContent2 = webContent2;
     this.webContent3 = webContent3;
     this.webContent4 = webContent4;
     this.webContent5 = webContent5;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
     return webContent;
   }

   @NonNull
   public static WebContentBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     View root = inflater.inflate(LayoutIds.web_content, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static WebContentBinding bind(@NonNull View rootView) {
     int id;
     missingId: {
       // ID names run one behind the locals and fields: ResourceIds.webContent fills webContent1,
       // ResourceIds.webContent1 fills webContent2, and so on up to ResourceIds.webContent3
       // filling webContent4. The Toolbar uses the shared ResourceIds.toolbar.
       id = ResourceIds.webContent;
       RecyclerView webContent1 = ViewBindings.findChildViewById(rootView, id);
       if (webContent1 == null) {
         break missingId;
       }

       id = ResourceIds.webContent1;
       WebView webContent2 = ViewBindings.findChildViewById(rootView, id);
       if (webContent2 == null) {
         break missingId;
       }

       id = ResourceIds.webContent2;
       CoopTextView webContent3 = ViewBindings.findChildViewById(rootView, id);
       if (webContent3 == null) {
         break missingId;
       }

       id = ResourceIds.webContent3;
       CoopTextView webContent4 = ViewBindings.findChildViewById(rootView, id);
       if (webContent4 == null) {
         break missingId;
       }

       // Searched last, so a missing toolbar is reported only after the other four lookups passed.
       id = ResourceIds.toolbar;
       Toolbar webContent5 = ViewBindings.findChildViewById(rootView, id);
       if (webContent5 == null) {
         break missingId;
       }

       // The LinearLayout cast comes after all lookups, so a wrong root type surfaces as
       // ClassCastException only once every child was found.
       return new WebContentBinding((LinearLayout) rootView, webContent1, webContent2, webContent3,
           webContent4, webContent5);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
