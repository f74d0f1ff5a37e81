/*
 * Vampire enemy with 90 HP, 90 MP and a 70% defend rate; its attack uses a 1.5 multiplier and
 * drains life, and defend and heal cost 15 and 12 MP.
 */
package org.project.entity.enemies;

import org.project.entity.Entity;
import org.project.item.weapons.Sword;

public class Vampire extends Enemy {
    public Vampire() {
        super(90, 90, new Sword());
        this.setDefendRate(0.7);
    }

    @Override
    public void attack(Entity target) {
        this.setAttackMultiplier(1.5);
        super.attack(target);
        // Recomputed while the 1.5 multiplier is still set and without the charge bonus. 30% of it
        // is healed through super.heal, so no MP is spent; e.g. weapon damage 10 gives 15 and a
        // heal of (int)4.5 = 4.
        double damage = this.weapon.getDamage() * this.getAttackMultiplier();
        this.setAttackMultiplier(1);
        if (target.isDefending())
            super.heal((int) (0.3 * (damage * (1 - target.getDefendRate()))));
        else
            super.heal((int) (0.3 * damage));
    }

    @Override
    public void defend() {
        if (this.getMP() >= 15) {
            super.defend();
            this.setMP(this.getMP() - 15);
        } else {
            System.out.println("Not enough MP");
            setSuccessfulAction(false);
        }
    }

    @Override
    public void heal(int health) {
        if (this.getMP() >= 12) {
            super.heal(health);
            this.setMP(this.getMP() - 12);
        } else {
            System.out.println("Not enough MP");
            setSuccessfulAction(false);
        }
    }

}
