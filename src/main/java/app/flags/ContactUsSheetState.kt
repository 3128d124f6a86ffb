/*
 * A sheet state that is either Closed or Open, with no other data.
 */
package app.flags

sealed class ContactUsSheetState { object Closed : ContactUsSheetState(); object Open : ContactUsSheetState() }
