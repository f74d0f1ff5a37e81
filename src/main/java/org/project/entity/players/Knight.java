/*
 * Knight player with a sword and knight armor: each action checks and spends its own MP cost, and
 * marks the action unsuccessful when MP is short. Its heavy attack always deals 1.5x for the
 * weapon's mana cost. Its two-argument takeDamage can send part of a hit back to the attacker.
 */
package org.project.entity.players;

import org.project.entity.Entity;
import org.project.item.armors.KnightArmor;
import org.project.item.weapons.Sword;

public class Knight extends Player {

    public Knight() {
        super("Knight", 100, 90, new Sword(), new KnightArmor());
        setDefendRate(0.9);
        setFlask(20, 3, true);
    }

    @Override
    public void lightAttack(Entity target) {
        //chance to increase dmg 1.4x applies to light
        super.lightAttack(target);
        if (((Sword) weapon).charge()) {
            setAttackMultiplier(1.4);
            attack(target);
            setAttackMultiplier(1.0);
        } else
            attack(target);
    }

    @Override
    public void heavyAttack(Entity target) {
        //increase dmg 1.5x all the time applies to heavy
        super.heavyAttack(target);
        if (getMP() >= weapon.getManaCost()) {
            setAttackMultiplier(1.5);
            attack(target);
            setAttackMultiplier(1.0);
            setMP(getMP() - weapon.getManaCost());
        } else {
            System.out.println("Not enough MP");
            setSuccessfulAction(false);
        }
    }

    @Override
    public void defend() {
        if (getMP() >= 16) {
            super.defend();
            setMP(getMP() - 16);
        } else {
            System.out.println("Not enough MP");
            setSuccessfulAction(false);
        }
    }

    @Override
    public void specialAbility(Entity target) {//multiplied by 2 applied to special ability
        if (getMP() >= 30) {
            setUsingSpecialAbility(true);
            // The attack runs before MP is deducted; the check above guarantees at least 30 MP, so
            // subtracting 30 leaves MP at zero or more.
            setAttackMultiplier(2);
            attack(target);
            setAttackMultiplier(1);
            setMP(getMP() - 30);
        } else {
            System.out.println("Not enough MP");
            setSuccessfulAction(false);
        }
    }

    @Override
    public void heal(int health) {
        if (getMP() >= 10) {
            super.heal(health);
            setMP(getMP() - 10);
        } else {
            System.out.println("Not enough MP");
            setSuccessfulAction(false);
        }
    }

    @Override
    public void takeDamage(int damage, Entity attacker) {
        // Armor is tested after this hit has been absorbed. With 10 defense, a 9-damage hit leaves
        // 1 defense and reflects 9*15/100 = 1. A 10-damage hit drops defense to 0, so checkBrake
        // is true and nothing is reflected.
        super.takeDamage(damage);
        // intact armor reflects part of the damage back to the attacker
        if (!getArmor().checkBrake()) {
            int reflected = ((KnightArmor) armor).getReflectedDamage(damage);
            // The one-argument overload is used, so this call passes no attacker back.
            attacker.takeDamage(reflected);
        }
    }


}
