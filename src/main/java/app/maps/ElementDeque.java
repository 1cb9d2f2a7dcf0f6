package app.maps;

/** A double-ended queue of elements; addLast appends at the tail. */
public class ElementDeque extends java.util.ArrayDeque<Object> {
}
