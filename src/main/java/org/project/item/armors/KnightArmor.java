/*
 * Knight armor with 10 defense that reflects 15 percent of damage, rounded down.
 */
package org.project.item.armors;

public class KnightArmor extends Armor {
    private int reflectPercent = 15;

    public KnightArmor() {
        super(10);
    }

    public int getReflectedDamage(int damage) {
        return damage * reflectPercent/100;
    }
}
