package app.skin.inflater;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import skin.support.app.SkinLayoutInflater;
import skin.support.constraint.SkinCompatConstraintLayout;

/**
 * Creates a skinnable ConstraintLayout in place of the plain one; other views are left alone.
 */
public class SkinConstraintLayoutInflater implements SkinLayoutInflater {
    @Override
    public View createView(Context context, String view, AttributeSet attrs) {
        View skinView = null;
        switch (view) {
            // Matches only this exact fully qualified name. Any other tag, including a subclass
            // name, falls through.
            case "androidx.constraintlayout.widget.ConstraintLayout":
                skinView = new SkinCompatConstraintLayout(context, attrs);
                break;
            default:
                break;
        }

        // Null for every view this inflater does not create.
        return skinView;
    }
}
