package com.belmerio.linearprogramsolver.tableau;

/**
 Fraction Class that handles operations with integer fraction values
 */

public final class Fraction {

    int numerator, denominator;
    public boolean simplified = true;

    /**
     * Constructs a fraction of value {@code num/den}
     * @param num numerator of the fraction
     * @param den denominator of the fraction
     */

    public Fraction(int num, int den){
        numerator = num;
        denominator = den;
        // The gcd can be negative, which leaves the sign on the denominator. For example, (4, -6)
        // has gcd -2 and gives -2/3. A zero numerator reduces to 0/1.
        int divisor = gcd(numerator, denominator);
        numerator = numerator/divisor;
        denominator = denominator/divisor;
    }

    /**
     * Computes the greatest common divisor (gcd) of two integers
     * @param a first input
     * @param b second input
     * @return the gcd of a and b
     */

    private static int gcd(int a, int b){
        // If b is 0, a%b throws ArithmeticException, so a zero denominator fails at construction.
        if(a%b == 0) return b;
        return gcd(b,a%b);
    }

    /**
     * Converts this fraction to double value
     * @return the fraction value as a double point
     */

    public final double toDouble(){
        return (double)numerator/denominator;
    }

    /**
     * Subtracts another fraction from this fraction
     * @param b another fraction
     * @return the result of this - b
     */

    public final Fraction subtract(Fraction b){
        // Int products wrap on overflow, so operands must stay small enough for the cross
        // products.
        int num = (numerator * b.denominator - b.numerator * denominator);
        int den = denominator * b.denominator;
        return new Fraction(num, den);
    }

    /**
     * Multiplies this fraction by another fraction
     * @param b another fraction
     * @return this * b
     */

    public final Fraction multiply(Fraction b){
        int num = numerator * b.numerator;
        int den = denominator * b.denominator;
        return new Fraction(num, den);
    }

    /**
     * Divides this fraction by another fraction
     * @param b another fraction
     * @return this / b
     */

    public final Fraction divide(Fraction b){
        int num = numerator * b.denominator;
        // Dividing by a zero fraction gives a zero denominator, which throws in the constructor.
        int den = denominator * b.numerator;
        return new Fraction(num, den);
    }

    /**
     * Converts this fraction into a simple string
     * in the form of {@code num/den}, ex: 1/2
     * @return the string form, {@code num/den}
     */
    @Override
    public final String toString(){
        // With simplified false, whole values still print as num/den.
        if(numerator%denominator == 0 && simplified) {
            return String.valueOf(numerator/denominator);
        }
        // This moves a negative sign onto the numerator by changing the fields themselves.
        if(denominator < 0){
            denominator = -denominator;
            numerator = -numerator;
        }
        return numerator + "/" + denominator;
    }


}
