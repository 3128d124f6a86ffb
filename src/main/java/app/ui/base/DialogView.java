/*
 * Callbacks a dialog view receives on dismissal, on finish, and for messages keyed by an id.
 */
package app.ui.base;

public interface DialogView {
	void onDismiss();

	void onFinish();

	void showMessage(int id, CharSequence message);
}
