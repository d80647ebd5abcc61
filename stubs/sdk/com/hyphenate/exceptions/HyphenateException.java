// Stand-in for the chat SDK's checked exception, thrown for an attribute that a message lacks.
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {

    public HyphenateException(String message) {
        super(message);
    }
}
