package app.ui.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.internal.ThemeEnforcement;

import colorutil.ThemeColors;
import material.Attr;
import material.Style;
import material.Styleable;
import materialutil.ColorResources;
import theme.ThemeOverlay;

public class MaterialRadioButton extends AppCompatRadioButton {
    private static final int DEF_STYLE_RES = Style.radioButtonWidget;
    /**
     * Row order must match the colors indices in getMaterialThemeColorsTintList. A negative id
     * means the state must be absent, and ColorStateList uses the first row that matches.
     */
    private static final int[][] STATES = {new int[]{16842910, 16842912}, new int[]{16842910, -16842912}, new int[]{-16842910, 16842912}, new int[]{-16842910, -16842912}};
    private ColorStateList materialThemeColors;
    private boolean useMaterialThemeColors;

    public MaterialRadioButton(Context context, AttributeSet attrs) {
        this(context, attrs, Attr.radioButtonStyle);
    }

    public MaterialRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        // The theme overlay is applied before super, so getContext() below returns the wrapped
        // context whose styled attributes are read.
        super(ThemeOverlay.wrap(context, attrs, defStyleAttr, DEF_STYLE_RES), attrs, defStyleAttr);
        Context themedContext = getContext();
        TypedArray attributes = ThemeEnforcement.obtainStyledAttributes(themedContext, attrs, Styleable.MaterialRadioButton, defStyleAttr, DEF_STYLE_RES);
        int buttonTintIndex = Styleable.MaterialRadioButton_buttonTint;
        // An explicit buttonTint is set here. Without one, the tint is left unset so
        // onAttachedToWindow can apply theme colors.
        if (attributes.hasValue(buttonTintIndex)) {
            CompoundButtonCompat.setButtonTintList(this, ColorResources.getColorStateList(themedContext, attributes, buttonTintIndex));
        }
        this.useMaterialThemeColors = attributes.getBoolean(Styleable.MaterialRadioButton_useMaterialThemeColors, false);
        // The TypedArray must not be read after recycle.
        attributes.recycle();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Theme colors are only applied when no tint is set, so an explicit buttonTint takes
        // precedence.
        if (this.useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            CompoundButtonCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
        } else {
            // Turning the flag off clears any tint, including one set from buttonTint.
            CompoundButtonCompat.setButtonTintList(this, (ColorStateList) null);
        }
    }

    // Builds the tint for enabled/disabled and checked/unchecked states, layered over the surface color.
    private ColorStateList getMaterialThemeColorsTintList() {
        // The list is built once and cached, so theme colors that change later are not picked up.
        if (this.materialThemeColors == null) {
            int colorChecked = ThemeColors.getColor(this, Attr.colorControlActivated);
            int colorOnSurface = ThemeColors.getColor(this, Attr.colorOnSurface);
            int colorSurface = ThemeColors.getColor(this, Attr.colorSurface);
            int[][] states = STATES;
            int[] colors = new int[states.length];
            // Checked and enabled uses the activated color at full opacity. Unchecked and enabled
            // uses onSurface at 54%, and both disabled states use it at 38%, all layered over the
            // surface color.
            colors[0] = ThemeColors.layer(colorSurface, colorChecked, 1.0f);
            colors[1] = ThemeColors.layer(colorSurface, colorOnSurface, 0.54f);
            colors[2] = ThemeColors.layer(colorSurface, colorOnSurface, 0.38f);
            colors[3] = ThemeColors.layer(colorSurface, colorOnSurface, 0.38f);
            this.materialThemeColors = new ColorStateList(states, colors);
        }
        return this.materialThemeColors;
    }
}
