package app.eligibility.model;

/**
 * One eligibility statement shown as a bullet row.
 */
public class EligibilityOption {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
