/*
 * A mutable item of text plus a selection flag. Both fields start as null, and isSelected returns
 * the boxed Boolean, which is null until set.
 */
package com.ixtenia.aprilfools.model;

public class SelectableItem
{
    private String text;
    private Boolean selected;

    public String getText() {
        return text; 
    } 

    public void setSelected(Boolean selected) {
        this.selected = selected; 
    } 
    public void setText(String text) {
        this.text = text; 
    } 
    public Boolean isSelected() {
        return selected;
    } 
}
