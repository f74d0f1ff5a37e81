/*
 * A consumable that restores mana or health to a target. Each use with charges left spends one
 * charge, and an empty flask only prints a message.
 */
package org.project.item.consumables;

import org.project.entity.Entity;

public class Flask extends Consumable {
    private int healAmount;
    private boolean isMana;

    public Flask(int healAmount, int quantity, boolean isMana) {
        super(isMana ? "Mana Flask" : "Health Flask", quantity);
        this.healAmount = healAmount;
        this.isMana = isMana;
    }

    @Override
    public void use(Entity target) {
        if (!this.hasCharges()) {
            System.out.println("Flask is empty!");
            return;
        }

        if (isMana) {
            // Mana becomes current plus healAmount: 40 MP with healAmount 25 is passed as 65.
            target.setMP(target.getMP() + healAmount);
            System.out.println(target.getClass().getSimpleName() + " restored " + healAmount + " MP!");
        } else {
            target.heal(healAmount);
        }

        // Reached only after the effect applies, since an empty flask returns early.
        this.consume();
    }
}
