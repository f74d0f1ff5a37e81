/*
 * Wizard player with a bow and wizard armor: every action checks and spends its own MP cost, and
 * marks the action unsuccessful when MP is short. Its special ability hits for 1.6x and restores
 * 10 HP. While the armor is intact, incoming damage is first passed through the armor together
 * with the current MP, then goes to the base armor and HP handling.
 */
package org.project.entity.players;

import org.project.entity.Entity;
import org.project.item.armors.WizardArmor;
import org.project.item.weapons.Bow;

public class Wizard extends Player {

    public Wizard() {
        super("Wizard", 90, 90, new Bow(), new WizardArmor());
        setDefendRate(0.6);
        setFlask(30, 3, true);
    }

    @Override
    public void lightAttack(Entity target) {
        super.lightAttack(target);
        // On a charge, two 1.4x attacks run. A defending target's guard reduces only the first,
        // because attack clears it.
        if (((Bow) weapon).charge()) {
            setAttackMultiplier(1.4);
            attack(target);
            attack(target);
            setAttackMultiplier(1.0);
        } else
            attack(target);
    }

    @Override
    public void heavyAttack(Entity target) {
        super.heavyAttack(target);
        if (getMP() >= weapon.getManaCost()) {
            setAttackMultiplier(1.3);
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
        if (getMP() >= 15) {
            super.defend();
            setMP(getMP() - 15);
        } else {
            System.out.println("Not enough MP");
            setSuccessfulAction(false);
        }
    }

    @Override
    public void specialAbility(Entity target) {
        if (getMP() >= 20) {
            setAttackMultiplier(1.6);
            attack(target);
            setAttackMultiplier(1);
            setMP(getMP() - 20);
            // setHP caps this at maxHP, so at 85 of 90 HP the gain is only 5.
            setHP(getHP() + 10);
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
    public void takeDamage(int damage) {
        // Once armor defense reaches 0, the raw damage goes straight to the base handling.
        if (!getArmor().checkBrake()) {
            int finalDamage = ((WizardArmor)armor).absorbDamage(damage, getMP());
            super.takeDamage(finalDamage);
        }
        else
            super.takeDamage(damage);
    }
}
