/*
 * Callback pair for a survey: one call for cancelling, one that receives a Group.
 */
package app.form.items;

import com.meldenia.cooprest.models.response.Group;

public interface SurveyListener {
  void onCancel();

  void onGroupSelected(Group group);
}
