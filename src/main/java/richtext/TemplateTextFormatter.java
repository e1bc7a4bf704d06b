package richtext;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Fills a message template: each ${name} is replaced by the parameter of that name, shown in the
 * given colour. A name with no parameter is left out; a null template gives an empty text.
 */
public final class TemplateTextFormatter {
    private static final Pattern PARAM = Pattern.compile("\\$\\{(\\w+)\\}");

    private TemplateTextFormatter() {
    }

    public static CharSequence format(Context context, String template, Map<String, ?> params,
                                      TextView view, int colorRes) {
        SpannableStringBuilder out = new SpannableStringBuilder();
        if (template == null) {
            return out;
        }
        Matcher m = PARAM.matcher(template);
        int last = 0;
        while (m.find()) {
            out.append(template, last, m.start());
            Object value = params == null ? null : params.get(m.group(1));
            if (value != null) {
                int start = out.length();
                out.append(String.valueOf(value));
                out.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)),
                        start, out.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            last = m.end();
        }
        out.append(template, last, template.length());
        return out;
    }
}
