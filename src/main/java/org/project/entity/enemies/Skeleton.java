/*
 * Skeleton enemy with 70 HP, 100 MP and a 30% defend rate; defend and heal cost 8 and 18 MP, and
 * it comes back once after being killed.
 */
package org.project.entity.enemies;

import org.project.entity.Entity;
import org.project.item.weapons.Sword;

public class Skeleton extends Enemy {
    private boolean incarnation = false;

    public Skeleton() {
        super(70, 100, new Sword());
        this.setDefendRate(0.3);
    }

    @Override
    public void attack(Entity target) {
        super.attack(target);
    }

    @Override
    public void defend() {
        if (this.getMP() >= 8) {
            super.defend();
            this.setMP(this.getMP() - 8);
        } else {
            System.out.println("Not enough MP");
            setSuccessfulAction(false);
        }
    }

    @Override
    public void heal(int health) {
        if (this.getMP() >= 18) {
            super.heal(health);
            this.setMP(this.getMP() - 18);
        } else {
            System.out.println("Not enough MP");
            setSuccessfulAction(false);
        }
    }

    @Override
    public void takeDamage(int damage) {
        super.takeDamage(damage);
        // The first time damage brings HP to 0 it is reset to half of max, 70/2 = 35, and
        // incarnation blocks a second revival.
        if (this.getHP() <= 0 && !this.incarnation) {
            this.setHP(this.getMaxHP() / 2);
            this.incarnation = true;
        }
    }
}
