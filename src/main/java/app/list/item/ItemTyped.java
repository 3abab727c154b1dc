/*
 * Contract for items that report an integer type code.
 */
package app.list.item;

public interface ItemTyped {

    int getItemType();
}
