/*
 * Goblin enemy with 80 HP, 100 MP and a 50% defend rate; its attack hits at 1.8 times weapon
 * damage, and defend and heal cost 20 and 15 MP. When MP is short it prints a message and marks
 * the action unsuccessful.
 */
package org.project.entity.enemies;

import org.project.entity.Entity;
import org.project.item.weapons.Sword;

public class Goblin extends Enemy {
    public Goblin() {
        super(80, 100, new Sword());
        this.setDefendRate(0.5);
    }

    @Override
    public void attack(Entity target) {
        this.setAttackMultiplier(1.8);
        super.attack(target);
        // Reset so the raised multiplier applies only to this attack.
        this.setAttackMultiplier(1);
    }

    @Override
    public void defend() {
        if (this.getMP() >= 20) {
            super.defend();
            this.setMP(this.getMP() - 20);
        } else {
            System.out.println("Not enough MP");
            setSuccessfulAction(false);
        }
    }

    @Override
    public void heal(int health) {
        if (this.getMP() >= 15) {
            super.heal(health);
            this.setMP(this.getMP() - 15);
        } else {
            System.out.println("Not enough MP");
            setSuccessfulAction(false);
        }
    }

}
