/*
 * Contract for a feature toggle record: an enabled flag plus a string key, title, group, author,
 * explanation, and creation and expiration dates, each with a getter and a setter. The dates are
 * plain Strings, and no format is enforced here.
 */
package com.meldenia.coopcomponents.features.model;

public interface FeatureToggleInterface {

    public Boolean isEnabled();

    public String getAuthor();

    public void setAuthor(String author);

    public String getKey();

    public void setKey(String key);

    public String getExpirationDate();

    public void setExpirationDate(String expirationDate);

    public String getGroup();

    public void setGroup(String group);

    public void setEnabled(Boolean enabled);

    public String getExplanation();

    public void setExplanation(String explanation);

    public String getCreationDate();

    public void setCreationDate(String creationDate);

    public String getTitle();

    public void setTitle(String title);
}
