package playback;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.meldenia.coopcore.model.AccountModel;
import com.meldenia.cooprest.models.response.FullCustomerDetailsResModel;
import com.meldenia.cooprest.models.response.Group;

import java.util.HashMap;

/**
 * The arguments the playback screen reads from the input screen's action to it: the customer's details, the form's
 * groups and the accounts the customer may pick. Each array arrives as a Parcelable[] and is copied into its own type.
 */
public class InputFragmentArgs {
  private final HashMap values = new HashMap();

  private InputFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static InputFragmentArgs fromBundle(@NonNull Bundle bundle) {
    InputFragmentArgs __result = new InputFragmentArgs();
    bundle.setClassLoader(InputFragmentArgs.class.getClassLoader());
    if (!bundle.containsKey("customerDetails")) {
      throw new IllegalArgumentException("Required argument \"customerDetails\" is missing and does not have an android:defaultValue");
    }
    __result.values.put("customerDetails", (FullCustomerDetailsResModel) bundle.getParcelable("customerDetails"));
    Parcelable[] groups = bundle.getParcelableArray("groups");
    if (groups == null) {
      throw new IllegalArgumentException("Argument \"groups\" is marked as non-null but was passed a null value.");
    }
    Group[] __groups = new Group[groups.length];
    System.arraycopy(groups, 0, __groups, 0, groups.length);
    __result.values.put("groups", __groups);
    Parcelable[] accounts = bundle.getParcelableArray("eligibleAccounts");
    AccountModel[] __accounts = new AccountModel[accounts == null ? 0 : accounts.length];
    if (accounts != null) {
      System.arraycopy(accounts, 0, __accounts, 0, accounts.length);
    }
    __result.values.put("eligibleAccounts", __accounts);
    return __result;
  }

  public FullCustomerDetailsResModel getCustomerDetails() {
    return (FullCustomerDetailsResModel) values.get("customerDetails");
  }

  @NonNull
  public Group[] getGroups() {
    return (Group[]) values.get("groups");
  }

  @NonNull
  public AccountModel[] getEligibleAccounts() {
    return (AccountModel[]) values.get("eligibleAccounts");
  }
}
