package appcore.numbers.rounding;

/** The rounder installed at start when no other is given. */
public class DefaultRounder {
}
