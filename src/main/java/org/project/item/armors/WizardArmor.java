/*
 * Wizard armor with 8 defense and a mana shield: it absorbs 1 point of a hit for every 10 MP the
 * wearer has, never more than the hit, and spends no MP.
 */
package org.project.item.armors;

public class WizardArmor extends Armor {
    private int mpPerPoint = 10;

    public WizardArmor() {
        super(8);
    }

    public int absorbDamage(int damage, int mp) {
        return damage - Math.min(damage, mp / mpPerPoint);
    }
}
