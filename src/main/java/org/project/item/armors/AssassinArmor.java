/*
 * Light assassin armor with 8 defense that cuts every hit by 20 percent, rounded down, before
 * the hit reaches the defense points and HP; it names its wearer when it does.
 */
package org.project.item.armors;

import org.project.entity.Entity;

public class AssassinArmor extends Armor {
    private int reducePercent = 20;

    public AssassinArmor() {
        super(8);
    }

    public int reduceDamage(int damage, Entity wearer) {
        int reduced = damage * reducePercent / 100;
        System.out.println(wearer.getClass().getSimpleName() + "'s armor blocked " + reduced + " damages!");
        return damage - reduced;
    }
}
