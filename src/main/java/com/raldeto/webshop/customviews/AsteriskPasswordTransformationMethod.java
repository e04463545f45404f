/*
 * getTransformation wraps the typed text in PasswordCharSequence. That wrapper keeps the source's
 * length but answers '*' for every index, so the field shows one star per character. Slices stay
 * masked because subSequence wraps its result again.
 */
package com.raldeto.webshop.customviews;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

/**
 * Shows every character of a password as '*' instead of the platform's dot.
 */
public class AsteriskPasswordTransformationMethod extends PasswordTransformationMethod {

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new PasswordCharSequence(source);
    }

    private static class PasswordCharSequence implements CharSequence {
        private final CharSequence mSource;

        PasswordCharSequence(CharSequence source) {
            mSource = source;
        }

        @Override
        public char charAt(int index) {
            return '*';
        }

        @Override
        public int length() {
            // Reads mSource on each call, so if the source text changes later, the star count
            // follows it.
            return mSource.length();
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            return new PasswordCharSequence(mSource.subSequence(start, end));
        }

        @Override
        public String toString() {
            // Example: the source "abc" gives "***"; the source characters themselves are never
            // read.
            StringBuilder masked = new StringBuilder();
            for (int i = 0; i < length(); i++) {
                masked.append(charAt(i));
            }
            return masked.toString();
        }
    }
}
