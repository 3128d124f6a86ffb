/*
 * Holds a log tag string, identical to the one in DetailsUpdatedLogTag.
 */
package personaldetails;

public final class DetailsUpdatedSuccessLogTag {

	public static String TAG = "personaldetails.PersonalDetailsUpdatedViewModel";
}
