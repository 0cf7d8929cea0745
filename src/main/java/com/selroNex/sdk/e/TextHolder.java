/*
 * Wraps a single mutable String that callers read with getText and replace with setText.
 */
package com.selroNex.sdk.e;

public class TextHolder {

    private String text;

    public TextHolder(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
