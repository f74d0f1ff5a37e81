/*
 * Light dagger whose every light attack has a 30 percent chance to be critical.
 */
package org.project.item.weapons;

public class Dagger extends Weapon {
    private static double CRITICAL_CHANCE = 0.3;

    public Dagger() {
        super("Dagger", 10, 8);
    }

    public boolean critical() {
        if (Math.random() < CRITICAL_CHANCE) {
            System.out.println("Critical Hit!");
            return true;
        }
        return false;
    }
}
