package com.belmerio.linearprogramsolver.tableau;

/**
 * Infinity value with a sign, printed as the sign followed by "oo".
 */

public final class InfinityLabel {

    private char symbol;

    public InfinityLabel(char sign){ symbol = sign;  }

    @Override
    public final String toString(){
        // For example, '-' prints as "-oo".
        return symbol + "oo";
    }
}
