/*
 * Holds a log tag string, the same one DetailsUpdatedSuccessLogTag holds.
 */
package personaldetails;

public final class DetailsUpdatedLogTag {

	public static String TAG = "personaldetails.PersonalDetailsUpdatedViewModel";
}
