/*
 * Position-indexed source of names, item info, an optional extra and a count.
 */
package app.list.model;

/**
 * 数据源
 */
public interface DataSource2 {

    String getName(int position);

    ItemInfo getItem(int position);

    int getCount();

    Integer getExtra(int position);
}
