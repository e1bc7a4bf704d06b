/* Stand-in for skin-support's skinnable ConstraintLayout (skin.support is not served): a plain ConstraintLayout. */
package skin.support.constraint;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class SkinCompatConstraintLayout extends ConstraintLayout {
    public SkinCompatConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
