/*
 * Named items with a stack count; subclasses apply an effect to a target, then call consume to
 * spend one charge.
 */
package org.project.item.consumables;

import org.project.entity.Entity;
import org.project.item.Item;

public abstract class Consumable implements Item {
    private String name;
    private int quantity;

    public Consumable(String name, int quantity) {
        this.name = name;
        this.quantity = quantity;
    }

    public abstract void use(Entity target);

    public boolean hasCharges() {
        return (quantity > 0);
    }

    protected void consume() {
        // The guard keeps the count at zero or above, so consuming an empty stack changes nothing.
        if (quantity > 0) quantity--;
    }

    public int getQuantity() {
        return quantity;
    }

    @Override public String getName() { return name; }

    @Override public void use() {
        System.out.println("Use " + name + " on a target.");
    }
}
