/*
 * Base class for enemies. It holds HP, MP, defend and multiplier state, and implements a
 * mana-gated weapon attack, defending, healing and damage intake, which subclasses tune. Each
 * action first sets successfulAction to true, and it is set to false when the action cannot be
 * paid for; the combat loop reads this to decide whether to roll again. A static flag shared by
 * all enemies controls keys: enemies built before any key drops each get a 90% chance to carry
 * one, and dropKey sets the flag and takes the key from the enemy that drops it.
 */
package org.project.entity.enemies;

import org.project.entity.Entity;
import org.project.item.weapons.Sword;
import org.project.item.weapons.Weapon;

public abstract class Enemy implements Entity {
    Weapon weapon;
    private int hp;
    private int maxHP;
    private int mp;
    private int maxMP;
    private boolean defending = false;
    private double defendRate;
    private double attackMultiplier = 1;

    private boolean hasKey = false;
    private static boolean keyFound = false;

    private boolean successfulAction = true;

    public Enemy(int hp, int mp, Weapon weapon) {
        // Current and maximum values start equal, so every enemy begins at full HP and MP.
        this.hp = hp;
        this.maxHP = hp;
        this.mp = mp;
        this.maxMP = mp;
        this.weapon = weapon;

        if (!keyFound)
            hasKey = Math.random() < 0.9;
    }

    @Override
    public void attack(Entity target) {
        setSuccessfulAction(true);
        if (getMP() >= weapon.getManaCost()) {
            System.out.println(this.getClass().getSimpleName() + ": attacking " + target.getClass().getSimpleName());
            // Multiplier times weapon damage, raised by 40% when charge() returns true, then
            // truncated to int. For example, 20 against a defender with rate 0.3 becomes
            // (int)(20*0.7)=14, and the defender's flag is cleared.
            double damage = getAttackMultiplier() * weapon.getDamage();
            if (((Sword) weapon).charge()) {
                damage *= 1.4;
            }
            if (target.isDefending()) {
                target.takeDamage((int) (damage * (1 - target.getDefendRate())), this);
                target.setDefending(false);
            } else
                target.takeDamage((int) damage, this);
            // Mana is paid only after the hit lands.
            setMP(getMP() - weapon.getManaCost());
        } else {
            System.out.println("not enough mana");
            setSuccessfulAction(false);
        }
    }

    @Override
    public void defend() {
        setSuccessfulAction(true);
        System.out.println(this.getClass().getSimpleName() + " is defending");
        setDefending(true);
    }

    @Override
    public void heal(int health) {
        setSuccessfulAction(true);
        System.out.println(this.getClass().getSimpleName() + " is healing " + health + " HPs");
        this.setHP(this.getHP() + health);
    }

    @Override
    public void takeDamage(int damage) {
        // Defending cuts the damage by the defend rate but leaves the flag set; in both branches
        // setHP keeps HP from going below 0.
        if (this.isDefending()) {
            this.setHP(this.getHP() - ((int)((1 - this.getDefendRate()) * damage)));
            System.out.println(this.getClass().getSimpleName() + " took " + ((int)((1 - this.getDefendRate()) * damage)) + " damages!");
        } else {
            System.out.println(this.getClass().getSimpleName() + " took " + damage + " damages!");
            this.setHP(this.getHP() - damage);
            if (this.getHP() <= 0)
                this.setHP(0);
        }
    }

    @Override
    public void takeDamage(int damage, Entity source) {
        // The source is ignored; delegating keeps subclass overrides of takeDamage(int), such as
        // Skeleton's, in effect for attacks.
        takeDamage(damage);
    }

    // GETTERS & SETTERS
    @Override
    public int getHP() {
        return hp;
    }

    @Override
    public void setHP(int hp) {
        this.hp = hp;
        // HP stays within 0 to maxHP, so healing at full HP has no effect.
        if (this.hp > this.maxHP)
            this.hp = this.maxHP;
        else if (this.hp < 0)
            this.hp = 0;
    }

    @Override
    public int getMaxHP() {
        return maxHP;
    }

    @Override
    public void setMaxHP(int maxHP) {
        this.maxHP = maxHP;
    }

    @Override
    public int getMP() {
        return mp;
    }

    @Override
    public void setMP(int mp) {
        this.mp = mp;
    }

    @Override
    public int getMaxMP() {
        return maxMP;
    }

    @Override
    public void setMaxMP(int maxMP) {
        this.maxMP = maxMP;
    }

    @Override
    public boolean isDefending() {
        return defending;
    }

    @Override
    public void setDefending(boolean defending) {
        this.defending = defending;
    }

    @Override
    public double getDefendRate() {
        return this.defendRate;
    }

    @Override
    public void setDefendRate(double defendRate) {this.defendRate = defendRate;}

    @Override
    public Weapon getWeapon() {
        return this.weapon;
    }

    @Override
    public double getAttackMultiplier() {
        return attackMultiplier;
    }

    @Override
    public void setAttackMultiplier(double multiplier) {
        attackMultiplier = multiplier;
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName();
    }

    /**
     * True only for a dead enemy holding a key.
     */
    public boolean dropKey() {
        if (this.hp <= 0 && this.hasKey) {
            keyFound = true;
            this.hasKey = false;
            return true;
        }
        return false;
    }

    public void setSuccessfulAction(boolean successfulAction) {this.successfulAction = successfulAction;}
    public boolean isSuccessfulAction() {return successfulAction;}
}
