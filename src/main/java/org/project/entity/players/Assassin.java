/*
 * Assassin player with a dagger and assassin armor: each action checks and spends its own MP, and
 * prints a message and marks the action unsuccessful when MP is short. The special ability only
 * raises a shared flag. While that flag is set, takeDamage ignores all incoming damage. The next
 * heavy attack then consumes the flag for a 1.8x hit that costs no weapon mana.
 */
package org.project.entity.players;

import org.project.entity.Entity;
import org.project.item.armors.AssassinArmor;
import org.project.item.weapons.Dagger;

public class Assassin extends Player {

    public Assassin() {
        // Starts at 100 HP and 100 MP. A defend rate of 0.7 means a hit landing while this player
        // defends keeps only 30 percent of its damage.
        super("ASSASSIN", 100, 100, new Dagger(), new AssassinArmor());
        setDefendRate(0.7);
        setFlask(10, 3, false);
    }

    @Override
    public void lightAttack(Entity target) {
        //chance to increase dmg 1.5x on light attack
        super.lightAttack(target);
        // The multiplier is raised only around this one attack and then reset, so later attacks
        // are back at 1.0.
        if (((Dagger) weapon).critical()) {
            setAttackMultiplier(1.5);
            attack(target);
            setAttackMultiplier(1.0);
        } else
            attack(target);
    }

    @Override
    public void heavyAttack(Entity target) {
        super.heavyAttack(target);
        // A pending special ability pays for this hit in place of the weapon's mana cost and is
        // cleared afterwards.
        if (getUsingSpecialAbility()) {
            setAttackMultiplier(1.8);
            attack(target);
            setAttackMultiplier(1);
            setUsingSpecialAbility(false);
        } else if (getMP() >= weapon.getManaCost()) {
            setAttackMultiplier(1.4);
            attack(target);
            setAttackMultiplier(1);
            setMP(getMP() - weapon.getManaCost());
        } else {
            System.out.println("Not enough MP");
            setSuccessfulAction(false);
        }
    }

    @Override
    public void defend() {
        if (getMP() >= 12) {
            super.defend();
            setMP(getMP() - 12);
        } else {
            System.out.println("Not enough MP");
            setSuccessfulAction(false);
        }
    }

    @Override
    public void specialAbility(Entity target) {
        if (getMP() >= 25) {
            super.specialAbility(target);
            setUsingSpecialAbility(true);
            System.out.println("Assasin using SpecialAbility");
            setMP(getMP() - 25);
        } else {
            System.out.println("Not enough MP");
            setSuccessfulAction(false);
        }
    }

    @Override
    public void heal(int health) {
        if (getMP() >= 12) {
            super.heal(health);
            setMP(getMP() - 12);
        } else {
            System.out.println("Not enough MP");
            setSuccessfulAction(false);
        }
    }

    @Override
    public void takeDamage(int damage) {
        if (getUsingSpecialAbility())
            System.out.println("player using special ability");
        else {
            damage = ((AssassinArmor) getArmor()).reduceDamage(damage, this);
            super.takeDamage(damage);
        }
    }
}
