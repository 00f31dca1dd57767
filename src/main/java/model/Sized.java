/*
 * Anything that can report how many elements it holds.
 */
package model;

public interface Sized {
    int size();
}
