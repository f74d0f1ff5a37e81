/*
 * Shared base for playable characters: it holds HP, MP, weapon, armor, combat flags, keys and a
 * flask, and implements the damage pipeline. attack scales weapon damage by the current multiplier
 * and cuts it by the target's defend rate if the target is defending. It then hands the damage to
 * the target's takeDamage, where armor defense is used up before HP. Subclasses set the multiplier
 * around an attack call and reset it afterwards. Failure is reported through successfulAction,
 * which each base action here sets back to true.
 */
package org.project.entity.players;

import org.project.entity.Entity;
import org.project.entity.enemies.Goblin;
import org.project.entity.enemies.Skeleton;
import org.project.item.armors.Armor;
import org.project.item.consumables.Consumable;
import org.project.item.consumables.Flask;
import org.project.item.weapons.Weapon;

public abstract class Player implements Entity, CombatOptions {

    protected String name;
    /**
     * Package-private, so subclasses in this package cast and use them directly.
     */
    Weapon weapon;
    Armor armor;
    private int hp;
    private int maxHP;
    private int mp;
    private int maxMP;
    private boolean defending = false;
    private double defendRate; // fraction of damage blocked while defending
    private boolean isUsingSpecialAbility = false;
    private double attackMultiplier = 1.0;
    private boolean hasGoblinKey = false;
    private boolean hasSkeletonKey = false;
    private boolean hasVampireKey = false;
    /**
     * Set to false by subclass actions that fail for lack of MP; set back to true by attack,
     * defend, specialAbility and heal here.
     */
    private boolean successfulAction = true;

    private Consumable flask;

    public Player(String name, int hp, int mp, Weapon weapon, Armor armor) {
        this.name = name;
        this.hp = hp;
        this.maxHP = hp;
        this.mp = mp;
        this.maxMP = mp;
        this.weapon = weapon;
        this.armor = armor;
    }

    @Override
    public void attack(Entity target) {
        setSuccessfulAction(true);
        double damage;
        // Weapon damage times the multiplier, kept as a double until the int casts below truncate
        // it.
        damage = getAttackMultiplier() * weapon.getDamage();

        if (target.isDefending()) {
            // Example: 30 damage against a defend rate of 0.7 becomes (int)(30*0.3) = 9. The
            // target's defending flag is then cleared, so the guard covers only one hit.
            target.takeDamage((int) (damage * (1 - target.getDefendRate())));
            target.setDefending(false);
        } else
            target.takeDamage((int) damage);
    }

    public void lightAttack(Entity target) {
        System.out.println(this.getClass().getSimpleName() + " light attacking");
    }

    public void heavyAttack(Entity target) {
        System.out.println(this.getClass().getSimpleName() + " heavy attacking");
    }

    @Override
    public void defend() {
        setSuccessfulAction(true);

        System.out.println(this.getClass().getSimpleName() + " is defending");
        setDefending(true);
    }

    public void specialAbility(Entity target) {
        setSuccessfulAction(true);
    }

    @Override
    public void takeDamage(int damage) {
        // armor absorbs damage first; the remainder goes to HP
        int finalDamage = armor.getDefense() - damage;
        if (finalDamage < 0) {
            System.out.println(this.getClass().getSimpleName() + " took " + -finalDamage + " damages!");
            setHP(getHP() + finalDamage);
            armor.setDefense(0);
        } else {
            // HP is unchanged on this branch; the printed amount is the full hit, all of it taken
            // by the armor.
            System.out.println(this.getClass().getSimpleName() + " took " + damage + " damages!");
            armor.setDefense(finalDamage);
        }
    }

    @Override
    public void takeDamage(int damage, Entity source) {
        // The attacker is ignored here; Knight overrides this overload to use it.
        takeDamage(damage);
    }

    @Override
    public void heal(int health) {
        setSuccessfulAction(true);
        System.out.println(this.getClass().getSimpleName() + " is healing " + health + " HPs");
        setHP(getHP() + health);
    }

    public String getName() {
        return name;
    }

    @Override
    public int getHP() {
        return hp;
    }

    @Override
    public void setHP(int hp) {
        // Clamped to the range 0..maxHP, so heals past the maximum and hits past zero are cut off.
        this.hp = hp;
        if (this.hp > maxHP)
            this.hp = maxHP;
        else if (this.hp < 0)
            this.hp = 0;
    }//can have at most maxhp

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
    public void setMP(int mana) {
        // Clamped to the range 0..maxMP, the same way as HP.
        mp = mana;
        if (this.mp > maxMP)
            this.mp = maxMP;
        else if (this.mp < 0)
            this.mp = 0;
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
    public Weapon getWeapon() {
        return weapon;
    }

    public Armor getArmor() {
        return armor;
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
        return defendRate;
    }

    @Override
    public void setDefendRate(double defendRate) {
        this.defendRate = defendRate;
    }

    public boolean getUsingSpecialAbility() {
        return isUsingSpecialAbility;
    }

    public void setUsingSpecialAbility(boolean isUsingSpecialAbility) {
        this.isUsingSpecialAbility = isUsingSpecialAbility;
    }

    @Override
    public double getAttackMultiplier() {
        return attackMultiplier;
    }

    @Override
    public void setAttackMultiplier(double multiplier) {
        attackMultiplier = multiplier;
    }

    public boolean hasGoblinKey() {
        return hasGoblinKey;
    }

    public boolean hasSkeletonKey() {
        return hasSkeletonKey;
    }

    public boolean hasVampireKey() {
        return hasVampireKey;
    }

    public void achieveKey(Entity target) {
        // Any target that is neither a goblin nor a skeleton grants the vampire key.
        if (target instanceof Goblin)
            hasGoblinKey = true;
        else if (target instanceof Skeleton)
            hasSkeletonKey = true;
        else
            hasVampireKey = true;
    }

    public void setSuccessfulAction(boolean successfulAction) {
        this.successfulAction = successfulAction;
    }

    public boolean isSuccessfulAction() {
        return successfulAction;
    }

    public void setFlask(int healAmount, int quantity, boolean isMana) {
        // Each call replaces any existing flask with a new one.
        flask = new Flask(healAmount, quantity, isMana);
    }

    public Consumable getFlask() {
        return flask;
    }
}
