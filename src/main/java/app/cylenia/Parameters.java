/*
 * Holds conversion options: the prefix and suffix strings plus five boolean flags, under a name
 * that is always main. equals, hashCode and toString read only the name. As a result, any two
 * instances compare equal and hash alike, whatever their options.
 */
package app.cylenia;

import p2.Intrinsics;

/**
 * The delimiters default to "." and only spaceSeparated and applyExtraSymbols start enabled.
 */
public final class Parameters {
    public final String name = "main";
    public String prefix;
    public String suffix;
    public boolean spaceSeparated;
    public boolean applyStyles;
    public boolean singleToken;
    public boolean latexSyntax;
    public boolean applyExtraSymbols;

    public Parameters() {
        this.prefix = ".";
        this.suffix = ".";
        this.spaceSeparated = true;
        this.applyExtraSymbols = true;
    }

    // Only the name takes part in equality
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Parameters)) {
            return false;
        }
        Parameters parameters = (Parameters) obj;
        if (!Intrinsics.c(this.name, parameters.name)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals. Because the name never changes, every instance has the same hash
        // code, so distinct option sets cannot be told apart as map or set keys.
        return this.name.hashCode();
    }

    @Override
    public final String toString() {
        return "Parameters(name=" + this.name + ")";
    }
}
