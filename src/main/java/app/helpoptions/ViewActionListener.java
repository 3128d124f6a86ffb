/*
 * Callback that receives a view and the information text it concerns.
 */
package app.helpoptions;

import android.view.View;

import app.session.StringHolder;

public interface ViewActionListener {
    void onViewAction(View view, StringHolder informationText);
}
