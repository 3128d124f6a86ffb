/*
 * Gives typed, direct references to the views of the account-details layout, so callers never
 * search the view tree themselves. inflate builds the layout from LayoutIds.account_details,
 * optionally adds it to a parent, and hands the new root to bind. bind looks up 33 child views by
 * their ResourceIds constants in a fixed order, then passes them to the private constructor, which
 * only stores them. Every field is final and set once, so a binding never changes. Callers either
 * call inflate, or call bind on a tree already inflated from the same layout.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldenia.coopui.views.CoopAccountDetailsText;
import com.meldenia.coopui.views.CoopButton;
import com.meldenia.coopui.views.CoopTextView;

import app.consent2.LayoutIds;
import app.consent2.ResourceIds;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot, while the public
 * fields give typed access to the children. The declared field types must match the widgets in the
 * layout. findChildViewById infers its type from the assignment, so a mismatch is not a compile
 * error; it shows up at runtime as a ClassCastException inside bind.
 */
public final class AccountDetailsBinding implements ViewBinding {
   /**
    * Private and exposed only through getRoot; bind casts the incoming view to ConstraintLayout
    * before it is stored here.
    */
   @NonNull
   private final ConstraintLayout rootView;

   /**
    * Found by ResourceIds.accountDetails among the root's descendants. Like every public field
    * here, it is non-null once the constructor returns, because bind never constructs a binding
    * with a missing view.
    */
   @NonNull
   public final ConstraintLayout accountDetails;

   @NonNull
   public final CoopAccountDetailsText accountDetails1;

   @NonNull
   public final CoopTextView accountDetails2;

   @NonNull
   public final ImageView accountDetails3;

   @NonNull
   public final ImageView accountDetails4;

   @NonNull
   public final ImageView accountDetails5;

   @NonNull
   public final ImageView accountDetails6;

   @NonNull
   public final ConstraintLayout accountDetails7;

   @NonNull
   public final CoopTextView accountDetails8;

   @NonNull
   public final CoopTextView accountDetails9;

   /**
    * Declared as plain View, so bind accepts any widget carrying this ID and callers see only View
    * methods.
    */
   @NonNull
   public final View accountDetails10;

   @NonNull
   public final ConstraintLayout accountDetails11;

   @NonNull
   public final CoopTextView accountDetails12;

   @NonNull
   public final CoopButton accountDetails13;

   @NonNull
   public final CoopTextView accountDetails14;

   @NonNull
   public final ConstraintLayout accountDetails15;

   @NonNull
   public final CoopTextView accountDetails16;

   @NonNull
   public final CoopTextView accountDetails17;

   @NonNull
   public final ImageView accountDetails18;

   @NonNull
   public final CoopTextView accountDetails19;

   @NonNull
   public final CoopTextView accountDetails20;

   @NonNull
   public final ConstraintLayout accountDetails21;

   @NonNull
   public final CoopTextView accountDetails22;

   @NonNull
   public final CoopTextView accountDetails23;

   @NonNull
   public final CoopTextView accountDetails24;

   @NonNull
   public final ConstraintLayout accountDetails25;

   @NonNull
   public final ImageView accountDetails26;

   @NonNull
   public final ConstraintLayout accountDetails27;

   @NonNull
   public final CoopTextView accountDetails28;

   @NonNull
   public final CoopButton accountDetails29;

   @NonNull
   public final CoopTextView accountDetails30;

   @NonNull
   public final CoopTextView accountDetails31;

   @NonNull
   public final CoopTextView accountDetails32;

   /**
    * Private, so instances come only from bind, which has already rejected null lookups; the
    * constructor checks nothing and just copies references. The argument order in bind must match
    * this parameter order exactly. Many parameters share a type, such as the CoopTextView ones, so
    * swapping two of them would compile and silently wire the wrong view.
    */
   private AccountDetailsBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout accountDetails,
      @NonNull CoopAccountDetailsText accountDetails1,
      @NonNull CoopTextView accountDetails2,
      @NonNull ImageView accountDetails3,
      @NonNull ImageView accountDetails4,
      @NonNull ImageView accountDetails5,
      @NonNull ImageView accountDetails6,
      @NonNull ConstraintLayout accountDetails7,
      @NonNull CoopTextView accountDetails8,
      @NonNull CoopTextView accountDetails9,
      @NonNull View accountDetails10,
      @NonNull ConstraintLayout accountDetails11,
      @NonNull CoopTextView accountDetails12,
      @NonNull CoopButton accountDetails13,
      @NonNull CoopTextView accountDetails14,
      @NonNull ConstraintLayout accountDetails15,
      @NonNull CoopTextView accountDetails16,
      @NonNull CoopTextView accountDetails17,
      @NonNull ImageView accountDetails18,
      @NonNull CoopTextView accountDetails19,
      @NonNull CoopTextView accountDetails20,
      @NonNull ConstraintLayout accountDetails21,
      @NonNull CoopTextView accountDetails22,
      @NonNull CoopTextView accountDetails23,
      @NonNull CoopTextView accountDetails24,
      @NonNull ConstraintLayout accountDetails25,
      @NonNull ImageView accountDetails26,
      @NonNull ConstraintLayout accountDetails27,
      @NonNull CoopTextView accountDetails28,
      @NonNull CoopButton accountDetails29,
      @NonNull CoopTextView accountDetails30,
      @NonNull CoopTextView accountDetails31,
      @NonNull CoopTextView accountDetails32
  ) {
    this.rootView = rootView;
    this.accountDetails = accountDetails;
    this.accountDetails1 = accountDetails1;
    this.accountDetails2 = accountDetails2;
    this.accountDetails3 = accountDetails3;
    this.accountDetails4 = accountDetails4;
    this.accountDetails5 = accountDetails5;
    this.accountDetails6 = accountDetails6;
    this.accountDetails7 = accountDetails7;
    this.accountDetails8 = accountDetails8;
    this.accountDetails9 = accountDetails9;
    this.accountDetails10 = accountDetails10;
    this.accountDetails11 = accountDetails11;
    this.accountDetails12 = accountDetails12;
    this.accountDetails13 = accountDetails13;
    this.accountDetails14 = accountDetails14;
    this.accountDetails15 = accountDetails15;
    this.accountDetails16 = accountDetails16;
    this.accountDetails17 = accountDetails17;
    this.accountDetails18 = accountDetails18;
    this.accountDetails19 = accountDetails19;
    this.accountDetails20 = accountDetails20;
    this.accountDetails21 = accountDetails21;
    this.accountDetails22 = accountDetails22;
    this.accountDetails23 = accountDetails23;
    this.accountDetails24 = accountDetails24;
    this.accountDetails25 = accountDetails25;
    this.accountDetails26 = accountDetails26;
    this.accountDetails27 = accountDetails27;
    this.accountDetails28 = accountDetails28;
    this.accountDetails29 = accountDetails29;
    this.accountDetails30 = accountDetails30;
    this.accountDetails31 = accountDetails31;
    this.accountDetails32 = accountDetails32;
  }

  /**
   * Returns the same ConstraintLayout on every call; it is the view callers attach or display.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each call inflates a fresh view tree, so two calls yield two independent bindings.
   */
  @NonNull
  public static AccountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without attaching. With a null parent, the root's layout_ attributes are not turned into
    // layout params.
    View root = inflater.inflate(LayoutIds.account_details, parent, false);
    // attachToParent true requires a non-null parent; with null, parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a required view is missing the root is already inside
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry all 33 IDs and whose root is a ConstraintLayout; it
   * neither inflates nor attaches.
   */
  @NonNull
  public static AccountDetailsBinding bind(@NonNull View rootView) {
    // Always holds the ID of the lookup tried last, so after a break it names the missing view for
    // the error message.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below, and only a run where every
    // lookup succeeds reaches the return inside it. Example: if the view for
    // ResourceIds.accountDetails13 is absent, the 13 lookups for accountDetails through
    // accountDetails12 succeed and the 14th breaks. The message then names accountDetails13's
    // resource, and later views are never searched.
    missingId: {
      id = ResourceIds.accountDetails;
      // findChildViewById searches the root's descendants, not the root itself. A widget of a
      // different type under this ID throws ClassCastException here rather than returning null.
      ConstraintLayout accountDetails = ViewBindings.findChildViewById(rootView, id);
      if (accountDetails == null) {
        break missingId;
      }

      id = ResourceIds.accountDetails1;
      CoopAccountDetailsText accountDetails1 = ViewBindings.findChildViewById(rootView, id);
      if (accountDetails1 == null) {
        break missingId;
      }

      id = ResourceIds.accountDetails2;
      CoopTextView accountDetails2 = ViewBindings.findChildViewById(rootView, id);
      if (accountDetails2 == null) {
        break missingId;
      }

      id = ResourceIds.accountDetails3;
      ImageView accountDetails3 = ViewBindings.findChildViewById(rootView, id);
      if (accountDetails3 == null) {
        break missingId;
      }

      id = ResourceIds.accountDetails4;
      ImageView accountDetails4 = ViewBindings.findChildViewById(rootView, id);
      if (accountDetails4 == null) {
        break missingId;
      }

      id = ResourceIds.accountDetails5;
      ImageView accountDetails5 = ViewBindings.findChildViewById(rootView, id);
      if (accountDetails5 == null) {
        break missingId;
      }

      id = ResourceIds.accountDetails6;
      ImageView accountDetails6 = ViewBindings.findChildViewById(rootView, id);
      if (accountDetails6 == null) {
        break missingId;
      }

      id = ResourceIds.accountDetails7;
      ConstraintLayout accountDetails7 = ViewBindings.findChildViewById(rootView, id);
      if (accountDetails7 == null) {
        break missingId;
      }

      id = ResourceIds.accountDetails8;
      CoopTextView accountDetails8 = ViewBindings.findChildViewById(rootView, id);
      if (accountDetails8 == null) {
        break missingId;
      }

      id = ResourceIds.accountDetails9;
      CoopTextView accountDetails9 = ViewBindings.findChildViewById(rootView, id);
      if (accountDetails9 == null) {
        break missingId;
      }

      id = ResourceIds.accountDetails10;
      View accountDetails10 = ViewBindings.findChildViewById(rootView, id);
      if (accountDetails10 == null) {
        break missingId;
      }

      id = ResourceIds.accountDetails11;
      ConstraintLayout accountDetails11 = ViewBindings.findChildViewById(rootView, id);
      if (accountDetails11 == null) {
        break missingId;
      }

      id = ResourceIds.accountDetails12;
      CoopTextView accountDetails12 = ViewBindings.findChildViewById(rootView, id);
      if (accountDetails12 == null) {
        break missingId;
      }

      id = ResourceIds.accountDetails13;
      CoopButton accountDetails13 = ViewBindings.findChildViewById(rootView, id);
      if (accountDetails13 == null) {
        break missingId;
      }

      id = ResourceIds.accountDetails14;
      CoopTextView accountDetails14 = ViewBindings.findChildViewById(rootView, id);
      if (accountDetails14 == null) {
        break missingId;
      }

      id = ResourceIds.accountDetails15;
      ConstraintLayout accountDetails15 = ViewBindings.findChildViewById(rootView, id);
      if (accountDetails15 == null) {
        break missingId;
      }

      id = ResourceIds.accountDetails16;
      CoopTextView accountDetails16 = ViewBindings.findChildViewById(rootView, id);
      if (accountDetails16 == null) {
        break missingId;
      }

      id = ResourceIds.accountDetails17;
      CoopTextView accountDetails17 = ViewBindings.findChildViewById(rootView, id);
      if (accountDetails17 == null) {
        break missingId;
      }

      id = ResourceIds.accountDetails18;
      ImageView accountDetails18 = ViewBindings.findChildViewById(rootView, id);
      if (accountDetails18 == null) {
        break missingId;
      }

      id = ResourceIds.accountDetails19;
      CoopTextView accountDetails19 = ViewBindings.findChildViewById(rootView, id);
      if (accountDetails19 == null) {
        break missingId;
      }

      id = ResourceIds.accountDetails20;
      CoopTextView accountDetails20 = ViewBindings.findChildViewById(rootView, id);
      if (accountDetails20 == null) {
        break missingId;
      }

      id = ResourceIds.accountDetails21;
      ConstraintLayout accountDetails21 = ViewBindings.findChildViewById(rootView, id);
      if (accountDetails21 == null) {
        break missingId;
      }

      id = ResourceIds.accountDetails22;
      CoopTextView accountDetails22 = ViewBindings.findChildViewById(rootView, id);
      if (accountDetails22 == null) {
        break missingId;
      }

      id = ResourceIds.accountDetails23;
      CoopTextView accountDetails23 = ViewBindings.findChildViewById(rootView, id);
      if (accountDetails23 == null) {
        break missingId;
      }

      id = ResourceIds.accountDetails24;
      CoopTextView accountDetails24 = ViewBindings.findChildViewById(rootView, id);
      if (accountDetails24 == null) {
        break missingId;
      }

      id = ResourceIds.accountDetails25;
      ConstraintLayout accountDetails25 = ViewBindings.findChildViewById(rootView, id);
      if (accountDetails25 == null) {
        break missingId;
      }

      id = ResourceIds.accountDetails26;
      ImageView accountDetails26 = ViewBindings.findChildViewById(rootView, id);
      if (accountDetails26 == null) {
        break missingId;
      }

      id = ResourceIds.accountDetails27;
      ConstraintLayout accountDetails27 = ViewBindings.findChildViewById(rootView, id);
      if (accountDetails27 == null) {
        break missingId;
      }

      id = ResourceIds.accountDetails28;
      CoopTextView accountDetails28 = ViewBindings.findChildViewById(rootView, id);
      if (accountDetails28 == null) {
        break missingId;
      }

      id = ResourceIds.accountDetails29;
      CoopButton accountDetails29 = ViewBindings.findChildViewById(rootView, id);
      if (accountDetails29 == null) {
        break missingId;
      }

      id = ResourceIds.accountDetails30;
      CoopTextView accountDetails30 = ViewBindings.findChildViewById(rootView, id);
      if (accountDetails30 == null) {
        break missingId;
      }

      id = ResourceIds.accountDetails31;
      CoopTextView accountDetails31 = ViewBindings.findChildViewById(rootView, id);
      if (accountDetails31 == null) {
        break missingId;
      }

      // Last check; getting past it means all 33 lookups returned a view.
      id = ResourceIds.accountDetails32;
      CoopTextView accountDetails32 = ViewBindings.findChildViewById(rootView, id);
      if (accountDetails32 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even after every
      // child lookup passed. The arguments follow the constructor's parameter order.
      return new AccountDetailsBinding((ConstraintLayout) rootView, accountDetails, accountDetails1,
          accountDetails2, accountDetails3, accountDetails4, accountDetails5, accountDetails6,
          accountDetails7, accountDetails8, accountDetails9, accountDetails10, accountDetails11,
          accountDetails12, accountDetails13, accountDetails14, accountDetails15, accountDetails16,
          accountDetails17, accountDetails18, accountDetails19, accountDetails20, accountDetails21,
          accountDetails22, accountDetails23, accountDetails24, accountDetails25, accountDetails26,
          accountDetails27, accountDetails28, accountDetails29, accountDetails30, accountDetails31,
          accountDetails32);
    }
    // Turns the numeric ID into its package:type/name form so the message is readable; reached
    // only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException carrying its name, so a layout and
    // binding that drift apart fail at bind time instead of later on a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
