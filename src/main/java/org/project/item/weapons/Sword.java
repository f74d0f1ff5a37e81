/*
 * Fixed-stat sword that builds charge toward a special strike.
 */
package org.project.item.weapons;

public class Sword extends Weapon {
    private int abilityCharge;
    private static int MAX_CHARGE = 3;

    public Sword() {
        super("Sword", 12, 10);
    }

    public boolean charge() {
        abilityCharge++;
        // With MAX_CHARGE 3, calls one and two return false, and the third resets to 0 and returns
        // true.
        if (abilityCharge >= MAX_CHARGE) {
            abilityCharge = 0;
            System.out.println("Charged Strike!");
            return true;
        }

        return false;
    }
}
