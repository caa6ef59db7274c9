// Stand-in for the shrunk Kotlin runtime's MatchResult: a() is the matched text.
package x2;

public final class MatchResult {
    public final java.util.regex.MatchResult match;

    public MatchResult(java.util.regex.MatchResult match) {
        this.match = match;
    }

    public String a() {
        return match.group();
    }
}
