/*
 * Bow that builds charge with every shot; every third shot is a charged one.
 */
package org.project.item.weapons;

public class Bow extends Weapon {
    private int shots;
    private static int SHOTS_PER_CHARGE = 3;

    public Bow() {
        super("Bow", 11, 10);
    }

    public boolean charge() {
        boolean charged = ++shots % SHOTS_PER_CHARGE == 0;
        if (charged)
            System.out.println("Charged Shot!");
        return charged;
    }
}
