/*
 * Tests fractions: reduction with the sign moved to the numerator, arithmetic, and the zero
 * denominators they refuse.
 */
package com.belmerio.linearprogramsolver;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.belmerio.linearprogramsolver.tableau.Fraction;
import org.junit.jupiter.api.Test;

class FractionTest {

	@Test
	void reducesAndPrintsTheSignOnTheNumerator() {
		assertEquals("-2/3", new Fraction(4, -6).toString());
		assertEquals("3", new Fraction(-6, -2).toString());
		assertEquals("0", new Fraction(0, 5).toString());
		Fraction whole = new Fraction(6, 3);
		// The constructor has already reduced 6/3 to 2/1, and with simplified off toString keeps
		// the denominator 1 instead of printing 2.
		whole.simplified = false;
		assertEquals("2/1", whole.toString());
		assertEquals(-0.5, new Fraction(1, -2).toDouble());
	}

	@Test
	void computes() {
		assertEquals("1/6", new Fraction(1, 2).subtract(new Fraction(1, 3)).toString());
		assertEquals("-1/2", new Fraction(2, 3).multiply(new Fraction(-3, 4)).toString());
		// 1/2 divided by 1/4 is 4/2, which prints reduced as 2.
		assertEquals("2", new Fraction(1, 2).divide(new Fraction(1, 4)).toString());
	}

	@Test
	void refusesAZeroDenominator() {
		assertThrows(ArithmeticException.class, () -> new Fraction(1, 0));
		assertThrows(ArithmeticException.class, () -> new Fraction(1, 2).divide(new Fraction(0, 1)));
	}
}
