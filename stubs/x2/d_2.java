// Stand-in for the shrunk Kotlin runtime's Regex (serializable, as the converter stores it): replaces every match with a function's result.
package x2;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import s2.Function1;

public final class d_2 implements Serializable {
    public final Pattern pattern;

    public d_2(String pattern) {
        this.pattern = Pattern.compile(pattern);
    }

    public String a(CharSequence input, Function1 transform) {
        Matcher matcher = pattern.matcher(input);
        StringBuilder result = new StringBuilder();
        while (matcher.find()) {
            String replacement = transform.invoke(new MatchResult(matcher.toMatchResult())).toString();
            matcher.appendReplacement(result, Matcher.quoteReplacement(replacement));
        }
        return matcher.appendTail(result).toString();
    }
}
