/*
 * Wraps one client-side advancement node and exposes what a tracker screen needs: title,
 * description, icon, type, reward counts, criteria lists and completion state. Display data is
 * read once in the constructor, while progress is pushed in later through setProgress or built
 * lazily from the advancement's requirements on first use. Criteria names are gathered from
 * requirements, progress or the criteria map, in that order of preference, and each name is turned
 * into readable text by trying a chain of translation keys before falling back to the raw path.
 * The all_effects advancement is handled separately, using the mob effect registry and the local
 * player's active effects. Entries compare, hash and sort by advancement id, title or status.
 */
package de.sysanex.advancementstracker.client.advancements;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementNode;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.advancements.AdvancementRewards;
import net.minecraft.advancements.AdvancementType;
import net.minecraft.advancements.CriterionProgress;
import net.minecraft.advancements.DisplayInfo;
import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

/**
 * Identity is the advancement id, so two entries built from different node objects with the same
 * id are equal and hash alike.
 */
public class AdvancementEntry {

  private static final Map<String, String> EN_ZH = new HashMap<>();

  static {
    // Biome names
    EN_ZH.put("badlands", "恶地");
    EN_ZH.put("bamboo_jungle", "竹林");
    EN_ZH.put("basalt_deltas", "玄武岩三角洲");
    EN_ZH.put("beach", "沙滩");
    EN_ZH.put("birch_forest", "桦木森林");
    EN_ZH.put("cherry_grove", "樱花树林");
    EN_ZH.put("cold_ocean", "冷水海洋");
    EN_ZH.put("crimson_forest", "绯红森林");
    EN_ZH.put("dark_forest", "黑森林");
    EN_ZH.put("deep_cold_ocean", "深冷水海洋");
    EN_ZH.put("deep_dark", "深暗之域");
    EN_ZH.put("deep_frozen_ocean", "深冰冻海洋");
    EN_ZH.put("deep_lukewarm_ocean", "深温水海洋");
    EN_ZH.put("deep_ocean", "深海");
    EN_ZH.put("desert", "沙漠");
    EN_ZH.put("dripstone_caves", "溶洞");
    EN_ZH.put("eroded_badlands", "被风蚀的恶地");
    EN_ZH.put("flower_forest", "繁花森林");
    EN_ZH.put("forest", "森林");
    EN_ZH.put("frozen_ocean", "冰冻海洋");
    EN_ZH.put("frozen_peaks", "冰封山峰");
    EN_ZH.put("frozen_river", "冰冻河流");
    EN_ZH.put("grove", "雪林");
    EN_ZH.put("ice_spikes", "冰刺之地");
    EN_ZH.put("jagged_peaks", "尖峻山峰");
    EN_ZH.put("jungle", "丛林");
    EN_ZH.put("lukewarm_ocean", "温水海洋");
    EN_ZH.put("lush_caves", "繁茂洞穴");
    EN_ZH.put("mangrove_swamp", "红树林沼泽");
    EN_ZH.put("meadow", "草甸");
    EN_ZH.put("mushroom_fields", "蘑菇岛");
    EN_ZH.put("nether_wastes", "下界荒地");
    EN_ZH.put("old_growth_birch_forest", "原始桦木森林");
    EN_ZH.put("old_growth_pine_taiga", "原始松木针叶林");
    EN_ZH.put("old_growth_spruce_taiga", "原始云杉针叶林");
    EN_ZH.put("plains", "平原");
    EN_ZH.put("river", "河流");
    EN_ZH.put("savanna", "热带草原");
    EN_ZH.put("savanna_plateau", "热带高原");
    EN_ZH.put("snowy_beach", "积雪沙滩");
    EN_ZH.put("snowy_plains", "积雪平原");
    EN_ZH.put("snowy_slopes", "雪坡");
    EN_ZH.put("snowy_taiga", "积雪针叶林");
    EN_ZH.put("soul_sand_valley", "灵魂沙峡谷");
    EN_ZH.put("sparse_jungle", "稀疏丛林");
    EN_ZH.put("stony_peaks", "裸岩山峰");
    EN_ZH.put("stony_shore", "裸岩海岸");
    EN_ZH.put("sunflower_plains", "向日葵平原");
    EN_ZH.put("swamp", "沼泽");
    EN_ZH.put("taiga", "针叶林");
    EN_ZH.put("warm_ocean", "温水海洋");
    EN_ZH.put("windswept_forest", "风袭森林");
    EN_ZH.put("windswept_gravelly_hills", "风袭砾质丘陵");
    EN_ZH.put("windswept_hills", "风袭丘陵");
    EN_ZH.put("windswept_savanna", "风袭热带草原");
    EN_ZH.put("wooded_badlands", "疏林恶地");
    // Structure names
    EN_ZH.put("desert_pyramid", "沙漠金字塔");
    EN_ZH.put("desert_well", "沙漠水井");
    EN_ZH.put("ocean_ruins", "海底废墟");
    EN_ZH.put("cold_ocean_ruins", "冷水海洋遗迹");
    EN_ZH.put("warm_ocean_ruins", "温水海洋遗迹");
    EN_ZH.put("jungle_temple", "丛林神庙");
    EN_ZH.put("witch_hut", "女巫小屋");
    EN_ZH.put("igloo", "雪屋");
    EN_ZH.put("village", "村庄");
    EN_ZH.put("stronghold", "要塞");
    EN_ZH.put("pillager_outpost", "掠夺者前哨站");
    EN_ZH.put("bastion", "堡垒遗迹");
    EN_ZH.put("fortress", "下界要塞");
    EN_ZH.put("ancient_city", "远古城市");
    EN_ZH.put("trial_chambers", "试炼密室");
    EN_ZH.put("monument", "海底神殿");
    EN_ZH.put("mansion", "林地府邸");
    EN_ZH.put("end_city", "末地城");
    EN_ZH.put("nether_fortress", "下界要塞");
    // Entity names
    EN_ZH.put("zombie", "僵尸");
    EN_ZH.put("skeleton", "骷髅");
    EN_ZH.put("creeper", "苦力怕");
    EN_ZH.put("spider", "蜘蛛");
    EN_ZH.put("cave_spider", "洞穴蜘蛛");
    EN_ZH.put("enderman", "末影人");
    EN_ZH.put("blaze", "烈焰人");
    EN_ZH.put("ghast", "恶魂");
    EN_ZH.put("wither_skeleton", "凋灵骷髅");
    EN_ZH.put("piglin", "猪灵");
    EN_ZH.put("piglin_brute", "猪灵蛮兵");
    EN_ZH.put("hoglin", "疣猪兽");
    EN_ZH.put("zoglin", "僵尸疣猪兽");
    EN_ZH.put("phantom", "幻翼");
    EN_ZH.put("slime", "史莱姆");
    EN_ZH.put("magma_cube", "岩浆怪");
    EN_ZH.put("shulker", "潜影贝");
    EN_ZH.put("guardian", "守卫者");
    EN_ZH.put("elder_guardian", "远古守卫者");
    EN_ZH.put("evoker", "唤魔者");
    EN_ZH.put("vindicator", "卫道士");
    EN_ZH.put("ravager", "劫掠兽");
    EN_ZH.put("witch", "女巫");
    EN_ZH.put("husk", "尸壳");
    EN_ZH.put("drowned", "溺尸");
    EN_ZH.put("stray", "流浪者");
    EN_ZH.put("silverfish", "蠹虫");
    EN_ZH.put("endermite", "末影螨");
    EN_ZH.put("vex", "恼鬼");
    EN_ZH.put("pillager", "掠夺者");
    EN_ZH.put("zombie_villager", "僵尸村民");
    EN_ZH.put("warden", "循声守卫");
    EN_ZH.put("allay", "悦灵");
    EN_ZH.put("axolotl", "美西螈");
    EN_ZH.put("goat", "山羊");
    EN_ZH.put("frog", "青蛙");
    EN_ZH.put("tadpole", "蝌蚪");
    EN_ZH.put("camel", "骆驼");
    EN_ZH.put("sniffer", "嗅探兽");
    EN_ZH.put("armadillo", "犰狳");
    EN_ZH.put("breeze", "旋风人");
    EN_ZH.put("bogged", "沼骸");
    // Item/material names
    EN_ZH.put("diamond", "钻石");
    EN_ZH.put("iron", "铁");
    EN_ZH.put("gold", "金");
    EN_ZH.put("emerald", "绿宝石");
    EN_ZH.put("netherite", "下界合金");
    EN_ZH.put("sword", "剑");
    EN_ZH.put("axe", "斧");
    EN_ZH.put("pickaxe", "镐");
    EN_ZH.put("shovel", "锹");
    EN_ZH.put("hoe", "锄");
    EN_ZH.put("helmet", "头盔");
    EN_ZH.put("chestplate", "胸甲");
    EN_ZH.put("leggings", "护腿");
    EN_ZH.put("boots", "靴子");
    EN_ZH.put("shield", "盾牌");
    EN_ZH.put("bow", "弓");
    EN_ZH.put("crossbow", "弩");
    EN_ZH.put("trident", "三叉戟");
    EN_ZH.put("mace", "重锤");
    EN_ZH.put("brush", "刷子");
    EN_ZH.put("pottery_shard", "陶片");
    EN_ZH.put("template", "模板");
    EN_ZH.put("smithing", "锻造");
    EN_ZH.put("armor", "盔甲");
    EN_ZH.put("tool", "工具");
    EN_ZH.put("seed", "种子");
    EN_ZH.put("cake", "蛋糕");
    EN_ZH.put("honey", "蜂蜜");
    EN_ZH.put("wax", "蜜蜡");
    EN_ZH.put("sign", "告示牌");
    EN_ZH.put("boat", "船");
    EN_ZH.put("bucket", "桶");
    EN_ZH.put("totem", "图腾");
    EN_ZH.put("spawner", "刷怪笼");
    EN_ZH.put("lodestone", "磁石");
    EN_ZH.put("compass", "指南针");
    EN_ZH.put("spyglass", "望远镜");
    EN_ZH.put("elytra", "鞘翅");
    EN_ZH.put("shard", "碎片");
    // Actions/verbs
    EN_ZH.put("kill", "杀死");
    EN_ZH.put("tame", "驯服");
    EN_ZH.put("breed", "繁殖");
    EN_ZH.put("trade", "交易");
    EN_ZH.put("eat", "吃");
    EN_ZH.put("drink", "喝");
    EN_ZH.put("mine", "挖掘");
    EN_ZH.put("craft", "合成");
    EN_ZH.put("use", "使用");
    EN_ZH.put("place", "放置");
    EN_ZH.put("destroy", "破坏");
    EN_ZH.put("obtain", "获得");
    EN_ZH.put("visit", "访问");
    EN_ZH.put("enter", "进入");
    EN_ZH.put("find", "发现");
    EN_ZH.put("explore", "探索");
    EN_ZH.put("discover", "发现");
    EN_ZH.put("summon", "召唤");
    EN_ZH.put("ride", "骑乘");
    EN_ZH.put("throw", "投掷");
    EN_ZH.put("shoot", "射击");
    EN_ZH.put("deflect", "弹开");
    EN_ZH.put("cure", "治愈");
    EN_ZH.put("enchant", "附魔");
    EN_ZH.put("sleep", "睡觉");
    EN_ZH.put("walk", "行走");
    EN_ZH.put("fall", "坠落");
    EN_ZH.put("survive", "存活");
    EN_ZH.put("stay", "停留");
    EN_ZH.put("avoid", "避开");
    EN_ZH.put("collect", "收集");
    EN_ZH.put("harvest", "收获");
    EN_ZH.put("plant", "种植");
    EN_ZH.put("shear", "修剪");
    EN_ZH.put("light", "点亮");
    EN_ZH.put("charge", "充能");
    EN_ZH.put("respawn", "重生");
    EN_ZH.put("return", "返回");
    // Generic / nouns
    EN_ZH.put("all", "所有");
    EN_ZH.put("every", "每个");
    EN_ZH.put("one", "一个");
    EN_ZH.put("unique", "独特");
    EN_ZH.put("mob", "生物");
    EN_ZH.put("monster", "怪物");
    EN_ZH.put("animal", "动物");
    EN_ZH.put("villager", "村民");
    EN_ZH.put("player", "玩家");
    EN_ZH.put("world", "世界");
    EN_ZH.put("height", "高度");
    EN_ZH.put("nether", "下界");
    EN_ZH.put("end", "末地");
    EN_ZH.put("overworld", "主世界");
    EN_ZH.put("ocean", "海洋");
    EN_ZH.put("mountain", "山脉");
    EN_ZH.put("ruins", "遗迹");
    EN_ZH.put("pyramid", "金字塔");
    EN_ZH.put("temple", "神庙");
    EN_ZH.put("well", "水井");
    EN_ZH.put("city", "城市");
    EN_ZH.put("ice", "冰");
    EN_ZH.put("snow", "雪");
    EN_ZH.put("cold", "寒冷");
    EN_ZH.put("warm", "温暖");
    EN_ZH.put("deep", "深");
    EN_ZH.put("old", "古老");
    EN_ZH.put("growth", "生长");
    EN_ZH.put("sparse", "稀疏");
    EN_ZH.put("stony", "裸岩");
    EN_ZH.put("windswept", "风袭");
    EN_ZH.put("wooded", "疏林");
    EN_ZH.put("jungle", "丛林");
    EN_ZH.put("taiga", "针叶林");
    EN_ZH.put("hills", "丘陵");
    EN_ZH.put("peaks", "山峰");
    EN_ZH.put("slopes", "雪坡");
    EN_ZH.put("river", "河流");
    EN_ZH.put("swamp", "沼泽");
    EN_ZH.put("forest", "森林");
    EN_ZH.put("desert", "沙漠");
    EN_ZH.put("cave", "洞穴");
    EN_ZH.put("deepslate", "深板岩");
    EN_ZH.put("copper", "铜");
    EN_ZH.put("wood", "木头");
    EN_ZH.put("stone", "石头");
    EN_ZH.put("glass", "玻璃");
    EN_ZH.put("wool", "羊毛");
    EN_ZH.put("bed", "床");
    EN_ZH.put("door", "门");
    EN_ZH.put("trapdoor", "活板门");
    EN_ZH.put("fence", "栅栏");
    EN_ZH.put("gate", "门");
    EN_ZH.put("stairs", "楼梯");
    EN_ZH.put("slab", "台阶");
    EN_ZH.put("wall", "墙");
    EN_ZH.put("brick", "砖");
    EN_ZH.put("block", "方块");
    EN_ZH.put("item", "物品");
    EN_ZH.put("chest", "箱子");
    EN_ZH.put("barrel", "木桶");
    EN_ZH.put("furnace", "熔炉");
    EN_ZH.put("smoker", "烟熏炉");
    EN_ZH.put("blast_furnace", "高炉");
    EN_ZH.put("anvil", "铁砧");
    EN_ZH.put("grindstone", "砂轮");
    EN_ZH.put("cartography", "制图");
    EN_ZH.put("table", "台");
    EN_ZH.put("workbench", "工作台");
    EN_ZH.put("crafting", "合成");
    EN_ZH.put("smelting", "冶炼");
    EN_ZH.put("cooking", "烹饪");
    EN_ZH.put("food", "食物");
    EN_ZH.put("apple", "苹果");
    EN_ZH.put("bread", "面包");
    EN_ZH.put("meat", "肉");
    EN_ZH.put("fish", "鱼");
    EN_ZH.put("potato", "马铃薯");
    EN_ZH.put("carrot", "胡萝卜");
    EN_ZH.put("beetroot", "甜菜根");
    EN_ZH.put("milk", "牛奶");
    EN_ZH.put("soup", "汤");
    EN_ZH.put("stew", "炖菜");
    // Potions / effects
    EN_ZH.put("potion", "药水");
    EN_ZH.put("effect", "效果");
    EN_ZH.put("status", "状态");
    // Weather / environment
    EN_ZH.put("fire", "火");
    EN_ZH.put("lava", "岩浆");
    EN_ZH.put("water", "水");
    EN_ZH.put("air", "空气");
    EN_ZH.put("sky", "天空");
    EN_ZH.put("night", "夜晚");
    EN_ZH.put("day", "白天");
    EN_ZH.put("raid", "袭击");
    // Minecraft-specific game concepts/phrases
    EN_ZH.put("village", "村庄");
    EN_ZH.put("bell", "钟");
    EN_ZH.put("hero", "英雄");
    EN_ZH.put("omen", "不祥之兆");
    EN_ZH.put("bad", "坏");
    EN_ZH.put("voluntary", "自愿");
    EN_ZH.put("exile", "放逐");
    EN_ZH.put("trial", "试炼");
    EN_ZH.put("chamber", "密室");
    EN_ZH.put("ominous", "不祥");
    EN_ZH.put("vault", "宝库");
    EN_ZH.put("key", "钥匙");
    // Other item names
    EN_ZH.put("wind_charge", "风弹");
    EN_ZH.put("breeze_rod", "旋风棒");
    EN_ZH.put("heavy_core", "沉重核心");
    EN_ZH.put("wolf", "狼");
    EN_ZH.put("remove", "移除");
    EN_ZH.put("leash", "拴绳");
    EN_ZH.put("scute", "鳞甲");
    EN_ZH.put("bulb", "灯");
    EN_ZH.put("grate", "格栅");
    EN_ZH.put("pottery", "陶器");
    EN_ZH.put("suspicious", "可疑");
    EN_ZH.put("gravel", "砾石");
    EN_ZH.put("sand", "沙子");
    EN_ZH.put("excavate", "挖掘");
    // Advancement-specific terms
    EN_ZH.put("smithing_template", "锻造模板");
    EN_ZH.put("trim", "纹饰");
    EN_ZH.put("pattern", "图案");
    EN_ZH.put("upgrade", "升级");
    EN_ZH.put("netherite_upgrade", "下界合金升级");
    EN_ZH.put("silence", "静默");
    EN_ZH.put("tide", "潮汐");
    EN_ZH.put("coast", "海岸");
    EN_ZH.put("dune", "沙丘");
    EN_ZH.put("eye", "眼睛");
    EN_ZH.put("rib", "肋骨");
    EN_ZH.put("sentry", "哨兵");
    EN_ZH.put("snout", "鼻子");
    EN_ZH.put("spire", "尖塔");
    EN_ZH.put("wayfinder", "寻路");
    EN_ZH.put("raiser", "举升");
    EN_ZH.put("shaper", "塑造");
    EN_ZH.put("host", "宿主");
    EN_ZH.put("flow", "流动");
    EN_ZH.put("bolt", "箭矢");
    EN_ZH.put("bad_omen", "不祥之兆");
    EN_ZH.put("raid", "袭击");
    EN_ZH.put("omen", "征兆");
    EN_ZH.put("trial_omen", "试炼之兆");
    EN_ZH.put("arrow", "箭矢");
    EN_ZH.put("tipped", "药水");
    EN_ZH.put("turtle", "海龟");
    EN_ZH.put("ram", "撞击");
    EN_ZH.put("horn", "角");
    EN_ZH.put("froglight", "蛙明灯");
    EN_ZH.put("egg", "蛋");
    EN_ZH.put("torchflower", "火把花");
    EN_ZH.put("pitcher", "瓶子草");
    EN_ZH.put("pod", "荚");
    EN_ZH.put("cherry", "樱花");
    EN_ZH.put("sapling", "树苗");
    EN_ZH.put("petal", "花瓣");
    EN_ZH.put("cactus", "仙人掌");
    // Entity names
    EN_ZH.put("llama", "羊驼");
    EN_ZH.put("donkey", "驴");
    EN_ZH.put("mule", "骡");
    EN_ZH.put("horse", "马");
    EN_ZH.put("skeleton_horse", "骷髅马");
    EN_ZH.put("zombie_horse", "僵尸马");
    EN_ZH.put("cat", "猫");
    EN_ZH.put("ocelot", "豹猫");
    EN_ZH.put("fox", "狐狸");
    EN_ZH.put("bee", "蜜蜂");
    EN_ZH.put("chicken", "鸡");
    EN_ZH.put("cow", "牛");
    EN_ZH.put("pig", "猪");
    EN_ZH.put("sheep", "羊");
    EN_ZH.put("rabbit", "兔子");
    EN_ZH.put("parrot", "鹦鹉");
    EN_ZH.put("panda", "熊猫");
    EN_ZH.put("polar_bear", "北极熊");
    EN_ZH.put("dolphin", "海豚");
    EN_ZH.put("squid", "鱿鱼");
    EN_ZH.put("glow_squid", "发光鱿鱼");
    EN_ZH.put("salmon", "鲑鱼");
    EN_ZH.put("cod", "鳕鱼");
    EN_ZH.put("pufferfish", "河豚");
    EN_ZH.put("tropical_fish", "热带鱼");
    EN_ZH.put("blaze_rod", "烈焰棒");
    EN_ZH.put("ender_pearl", "末影珍珠");
    EN_ZH.put("eye_of_ender", "末影之眼");
    EN_ZH.put("ghast_tear", "恶魂之泪");
    EN_ZH.put("nether_star", "下界之星");
    EN_ZH.put("wither", "凋灵");
    EN_ZH.put("dragon", "龙");
    EN_ZH.put("ender_dragon", "末影龙");
    // Material-specific
    EN_ZH.put("ancient_debris", "远古残骸");
    EN_ZH.put("netherite_scrap", "下界合金碎片");
    EN_ZH.put("netherite_ingot", "下界合金锭");
    EN_ZH.put("crying_obsidian", "哭泣的黑曜石");
    EN_ZH.put("respawn_anchor", "重生锚");
    EN_ZH.put("magma", "岩浆");
    EN_ZH.put("slime_ball", "粘液球");
    EN_ZH.put("honeycomb", "蜜脾");
    EN_ZH.put("sculk", "幽匿");
    EN_ZH.put("catalyst", "催化体");
    EN_ZH.put("sensor", "传感器");
    EN_ZH.put("shrieker", "尖啸体");
    EN_ZH.put("vein", "脉络");
    EN_ZH.put("music_disc", "唱片");
    EN_ZH.put("jukebox", "唱片机");
    EN_ZH.put("goat_horn", "山羊角");
    EN_ZH.put("pointed_dripstone", "滴水石锥");
    EN_ZH.put("powder_snow", "细雪");
    EN_ZH.put("leather", "皮革");
    EN_ZH.put("snow_golem", "雪傀儡");
    EN_ZH.put("iron_golem", "铁傀儡");
    EN_ZH.put("snow_block", "雪块");
    // Miscellaneous
    EN_ZH.put("beacon", "信标");
    EN_ZH.put("conduit", "潮涌核心");
    EN_ZH.put("heart_of_the_sea", "海洋之心");
    EN_ZH.put("nautilus_shell", "鹦鹉螺壳");
    EN_ZH.put("map", "地图");
    EN_ZH.put("explorer_map", "探险家地图");
    EN_ZH.put("treasure", "宝藏");
    EN_ZH.put("membrane", "幻翼膜");
    EN_ZH.put("shulker_box", "潜影盒");
    EN_ZH.put("chorus", "紫颂");
    EN_ZH.put("fruit", "果");
    EN_ZH.put("dragon_head", "龙头");
    EN_ZH.put("firework", "烟花");
    EN_ZH.put("rocket", "火箭");
    EN_ZH.put("undying", "不死");
    EN_ZH.put("sweet_berries", "甜浆果");
    EN_ZH.put("glow_berries", "发光浆果");
    EN_ZH.put("cave_vines", "洞穴藤蔓");
    EN_ZH.put("bamboo", "竹子");
    EN_ZH.put("bamboo_block", "竹块");
    EN_ZH.put("scaffold", "脚手架");
    EN_ZH.put("campfire", "营火");
    EN_ZH.put("soul_campfire", "灵魂营火");
    EN_ZH.put("lantern", "灯笼");
    EN_ZH.put("soul_lantern", "灵魂灯笼");
    EN_ZH.put("torch", "火把");
    EN_ZH.put("honey_block", "蜜块");
    EN_ZH.put("slime_block", "粘液块");
    EN_ZH.put("piston", "活塞");
    EN_ZH.put("sticky_piston", "粘性活塞");
    EN_ZH.put("redstone", "红石");
    EN_ZH.put("comparator", "比较器");
    EN_ZH.put("repeater", "中继器");
    EN_ZH.put("observer", "观察者");
    EN_ZH.put("hopper", "漏斗");
    EN_ZH.put("dropper", "投掷器");
    EN_ZH.put("dispenser", "发射器");
    EN_ZH.put("rail", "铁轨");
    EN_ZH.put("powered_rail", "充能铁轨");
    EN_ZH.put("detector_rail", "探测铁轨");
    EN_ZH.put("activator_rail", "激活铁轨");
    EN_ZH.put("minecart", "矿车");
    EN_ZH.put("chest_boat", "箱子船");
    EN_ZH.put("saddle", "鞍");
    EN_ZH.put("name_tag", "命名牌");
    // More items
    EN_ZH.put("book", "书");
    EN_ZH.put("enchanted_book", "附魔书");
    EN_ZH.put("lectern", "讲台");
    EN_ZH.put("bookshelf", "书架");
    EN_ZH.put("brewing_stand", "酿造台");
    EN_ZH.put("cauldron", "炼药锅");
    EN_ZH.put("glass_bottle", "玻璃瓶");
    EN_ZH.put("lingering", "滞留");
    EN_ZH.put("splash", "喷溅");
    EN_ZH.put("golden_apple", "金苹果");
    EN_ZH.put("enchanted_golden_apple", "附魔金苹果");
    // More materials
    EN_ZH.put("iron_ingot", "铁锭");
    EN_ZH.put("gold_ingot", "金锭");
    EN_ZH.put("copper_ingot", "铜锭");
    EN_ZH.put("raw_iron", "粗铁");
    EN_ZH.put("raw_gold", "粗金");
    EN_ZH.put("raw_copper", "粗铜");
    EN_ZH.put("coal", "煤炭");
    EN_ZH.put("charcoal", "木炭");
    EN_ZH.put("lapis", "青金石");
    EN_ZH.put("quartz", "石英");
    EN_ZH.put("amethyst", "紫水晶");
    EN_ZH.put("obsidian", "黑曜石");
    EN_ZH.put("crying", "哭泣");
    EN_ZH.put("ender", "末影");
    EN_ZH.put("portal", "传送门");
    EN_ZH.put("frame", "框架");
    EN_ZH.put("turtle_helmet", "海龟壳");
    EN_ZH.put("bone", "骨头");
    EN_ZH.put("bonemeal", "骨粉");
    EN_ZH.put("string", "线");
    EN_ZH.put("feather", "羽毛");
    EN_ZH.put("flint", "燧石");
    EN_ZH.put("gunpowder", "火药");
    EN_ZH.put("dye", "染料");
    EN_ZH.put("banner", "旗帜");
    EN_ZH.put("snowball", "雪球");
    EN_ZH.put("blaze_powder", "烈焰粉");
    EN_ZH.put("sugar", "糖");
    EN_ZH.put("mushroom", "蘑菇");
    EN_ZH.put("bowl", "碗");
    EN_ZH.put("wheat", "小麦");
    EN_ZH.put("hay", "干草");
    EN_ZH.put("bale", "捆");
    EN_ZH.put("melon", "西瓜");
    EN_ZH.put("pumpkin", "南瓜");
    EN_ZH.put("cookie", "曲奇");
    // Blocks
    EN_ZH.put("cobblestone", "圆石");
    EN_ZH.put("tuff", "凝灰岩");
    EN_ZH.put("calcite", "方解石");
    EN_ZH.put("brick", "砖");
    EN_ZH.put("terracotta", "陶瓦");
    EN_ZH.put("glazed", "带釉");
    EN_ZH.put("concrete", "混凝土");
    EN_ZH.put("powder", "粉末");
    EN_ZH.put("pane", "板");
    EN_ZH.put("cluster", "簇");
    EN_ZH.put("moss", "苔藓");
    EN_ZH.put("mud", "泥巴");
    EN_ZH.put("packed_mud", "泥坯");
    EN_ZH.put("mangrove", "红树");
    EN_ZH.put("azalea", "杜鹃");
    EN_ZH.put("flowering", "开花");
    EN_ZH.put("dripstone", "滴水石");
    EN_ZH.put("pointed", "尖");
    EN_ZH.put("exposed", "斑驳");
    EN_ZH.put("weathered", "风化");
    EN_ZH.put("oxidized", "氧化");
    EN_ZH.put("waxed", "涂蜡");
    EN_ZH.put("cut", "切制");
    EN_ZH.put("candle", "蜡烛");
    EN_ZH.put("chain", "锁链");
    EN_ZH.put("iron_bars", "铁栏杆");
    EN_ZH.put("stair", "楼梯");
    EN_ZH.put("slab", "台阶");
    // Generic material words
    EN_ZH.put("raw", "粗");
    EN_ZH.put("ingot", "锭");
    EN_ZH.put("nugget", "粒");
    EN_ZH.put("shard", "碎片");
    EN_ZH.put("berry", "浆果");
    EN_ZH.put("berries", "浆果");
    EN_ZH.put("seed", "种子");
    EN_ZH.put("seeds", "种子");
    EN_ZH.put("egg", "蛋");
    EN_ZH.put("milk", "牛奶");
    EN_ZH.put("honey", "蜂蜜");
    EN_ZH.put("wheat", "小麦");
    EN_ZH.put("sugar", "糖");
    EN_ZH.put("cocoa", "可可");
    EN_ZH.put("beetroot", "甜菜根");
    // Modifier words
    EN_ZH.put("sweet", "甜");
    EN_ZH.put("glow", "发光");
    EN_ZH.put("ink", "墨");
    EN_ZH.put("sac", "囊");
    EN_ZH.put("glow_ink_sac", "发光墨囊");
    // The map is cleared again right after it has been filled
    EN_ZH.clear();
  }

  /**
   * Node, holder, advancement, display and icon are fixed at construction. Only progress changes
   * after that.
   */
  private final AdvancementNode node;
  private final AdvancementHolder holder;
  private final Advancement advancement;
  /**
   * Null when the advancement has no display info, which is the usual case for recipe-unlock style
   * advancements. Every display-based getter checks for this.
   */
  private final DisplayInfo display;
  /**
   * Created once so that every call to getIcon returns the same stack instead of making a new one
   * per render.
   */
  private final ItemStack icon;
  /**
   * Null until setProgress is called or getProgress creates a default. isDone and hasProgress read
   * this field directly, so they return false instead of creating one.
   */
  private AdvancementProgress progress;

  /**
   * The node must be non-null, and so must its holder and advancement, because all three are
   * dereferenced here. A missing display is fine and gives an empty icon.
   */
  public AdvancementEntry(AdvancementNode node) {
    this.node = node;
    this.holder = node.holder();
    this.advancement = node.advancement();
    this.display = advancement.display().orElse(null);
    this.icon = display == null ? ItemStack.EMPTY : display.getIcon().create();
  }

  public Identifier getId() {
    return holder.id();
  }

  public String getIdString() {
    return holder.id().toString();
  }

  public AdvancementNode getNode() {
    return node;
  }

  public AdvancementHolder getHolder() {
    return holder;
  }

  public Advancement getAdvancement() {
    return advancement;
  }

  public boolean isRoot() {
    return advancement.isRoot();
  }

  /**
   * An advancement without display info counts as visible.
   */
  public boolean isHidden() {
    return display != null && display.isHidden();
  }

  /**
   * Without display info the title is the literal id string, for example
   * "minecraft:recipes/misc/foo". That keeps lists and title sorting usable.
   */
  public Component getTitle() {
    return display == null ? Component.literal(getIdString()) : display.getTitle();
  }

  public String getTitleString() {
    return getTitle().getString();
  }

  /**
   * Without display info the description is an empty component, so getDescriptionString returns
   * "".
   */
  public Component getDescription() {
    return display == null ? Component.empty() : display.getDescription();
  }

  public String getDescriptionString() {
    return getDescription().getString();
  }

  public ItemStack getIcon() {
    return icon;
  }

  /**
   * Without display info the type defaults to TASK, which also sends getTitleColor to its default
   * branch.
   */
  public AdvancementType getType() {
    return display == null ? AdvancementType.TASK : display.getType();
  }

  /**
   * Lazily creates a progress object fitted to the advancement's requirements, so every criterion
   * starts as remaining. Once created it stays until setProgress replaces it, and isDone and
   * hasProgress will then see it.
   */
  public AdvancementProgress getProgress() {
    if (progress == null) {
      progress = new AdvancementProgress();
      progress.update(advancement.requirements());
    }
    return progress;
  }

  /**
   * Passing null resets to the lazy default on the next getProgress call.
   */
  public void setProgress(AdvancementProgress progress) {
    this.progress = progress;
  }

  /**
   * False when no progress has been set or created yet, even for an advancement that needs
   * nothing.
   */
  public boolean isDone() {
    return progress != null && progress.isDone();
  }

  public boolean hasProgress() {
    return progress != null && progress.hasProgress();
  }

  /**
   * Calling this creates default progress if none exists, so a fresh entry reports the percentage
   * of an untouched progress object.
   */
  public float getPercent() {
    return getProgress().getPercent();
  }

  /**
   * The completed criteria are only iterable here, so they are counted one by one rather than read
   * as a size.
   */
  public int getCompletedCriteriaNumber() {
    int count = 0;
    for (String ignored : getProgress().getCompletedCriteria()) {
      count++;
    }
    return count;
  }

  public int getRemainingCriteriaNumber() {
    int count = 0;
    for (String ignored : getProgress().getRemainingCriteria()) {
      count++;
    }
    return count;
  }

  /**
   * Prefers the size of getCriteriaNames, which for all_effects is the number of registered
   * effects rather than the stored criteria. The completed plus remaining sum is used only when no
   * names were found.
   */
  public int getMaxCriteria() {
    List<String> criteriaNames = getCriteriaNames();
    if (!criteriaNames.isEmpty()) {
      return criteriaNames.size();
    }
    return getCompletedCriteriaNumber() + getRemainingCriteriaNumber();
  }

  /**
   * Gathers the names in several stages and returns the first non-empty result. First comes the
   * requirements' names. If there is at most one, the list is rebuilt from progress, completed
   * first and then remaining. After that comes the criteria map's keys, and finally progress
   * again. Duplicates are dropped with a linear contains check. For example, with requirements
   * ["a"] and default progress where "a" is remaining, the list is cleared and rebuilt as ["a"].
   */
  public List<String> getCriteriaNames() {
    // Special case: nether/all_effects — show each unique mob effect type
    if (isAllEffectsAdvancement()) {
      List<String> names = new ArrayList<>();
      // Registry keys from different namespaces can share a path, so paths are deduplicated. The
      // list keeps the registry's iteration order.
      for (var id : BuiltInRegistries.MOB_EFFECT.keySet()) {
        String path = id.getPath();
        if (!names.contains(path)) {
          names.add(path);
        }
      }
      return names;
    }
    // Copied into a new list because it is cleared or appended to further down.
    List<String> names = new ArrayList<>(advancement.requirements().names());
    // A single-name or empty requirement set is replaced by whatever criteria the progress object
    // tracks, which may differ from the requirements when progress came from setProgress.
    if (names.size() <= 1) {
      names.clear();
      for (String entry : getProgress().getCompletedCriteria()) {
        if (!names.contains(entry)) {
          names.add(entry);
        }
      }
      for (String entry : getProgress().getRemainingCriteria()) {
        if (!names.contains(entry)) {
          names.add(entry);
        }
      }
    }
    if (!names.isEmpty()) {
      return names;
    }
    // Reached only when both the requirements and the progress yielded nothing.
    names.addAll(advancement.criteria().keySet());
    if (!names.isEmpty()) {
      return names;
    }
    for (String entry : getProgress().getCompletedCriteria()) {
      if (!names.contains(entry)) {
        names.add(entry);
      }
    }
    for (String entry : getProgress().getRemainingCriteria()) {
      if (!names.contains(entry)) {
        names.add(entry);
      }
    }
    return names;
  }

  /**
   * For all_effects the answer reflects the effects active on the local player right now, not
   * stored progress. A criterion can therefore flip back to not done once an effect wears off.
   * Names are matched against effect key paths, as produced by getCriteriaNames.
   */
  public boolean isCriterionDone(String criterionName) {
    // Special case for nether/all_effects: check if path matches active player effect
    if (isAllEffectsAdvancement()) {
      var minecraft = Minecraft.getInstance();
      // No local player, for example on a menu screen, means no effect counts as done.
      if (minecraft.player == null) return false;
      for (var instance : minecraft.player.getActiveEffects()) {
        var key = BuiltInRegistries.MOB_EFFECT.getKey(instance.getEffect().value());
        if (key != null && key.getPath().equals(criterionName)) return true;
      }
      return false;
    }
    // Standard criteria check
    CriterionProgress criterionProgress = getProgress().getCriterion(criterionName);
    return criterionProgress != null && criterionProgress.isDone();
  }

  /**
   * Matches only the vanilla namespace and this exact path. A modded advancement with the same
   * path uses the standard branches.
   */
  private boolean isAllEffectsAdvancement() {
    return getId().getNamespace().equals("minecraft")
        && getId().getPath().equals("nether/all_effects");
  }

  /**
   * Keeps progress order and does not deduplicate. Two criteria that resolve to the same text both
   * appear.
   */
  public List<String> getCompletedCriteriaHumanReadable() {
    List<String> names = new ArrayList<>();
    for (String criterionName : getProgress().getCompletedCriteria()) {
      names.add(getHumanReadableName(criterionName));
    }
    return names;
  }

  /**
   * Like the completed list, but built from the remaining criteria. Calling it creates default
   * progress if none exists.
   */
  public List<String> getRemainingCriteriaHumanReadable() {
    List<String> names = new ArrayList<>();
    for (String criterionName : getProgress().getRemainingCriteria()) {
      names.add(getHumanReadableName(criterionName));
    }
    return names;
  }

  /**
   * Any one of experience above zero, loot tables or recipe unlocks counts as a reward. Function
   * rewards are not checked here.
   */
  public boolean hasRewards() {
    AdvancementRewards rewards = advancement.rewards();
    return rewards.experience() > 0 || !rewards.loot().isEmpty() || !rewards.recipes().isEmpty();
  }

  public int getRewardsExperience() {
    return advancement.rewards().experience();
  }

  public int getRewardsLootNumber() {
    return advancement.rewards().loot().size();
  }

  public int getRewardsRecipesNumber() {
    return advancement.rewards().recipes().size();
  }

  /**
   * Completion wins over partial progress, which wins over the advancement type. A GOAL with no
   * progress gets the same value as an in-progress entry.
   */
  public int getTitleColor() {
    if (isDone()) {
      return 0xFF55FF55;
    } else if (hasProgress()) {
      return 0xFFFFFF55;
    } else {
      return switch (getType()) {
        case CHALLENGE -> 0xFFFF5555;
        case GOAL -> 0xFFFFFF55;
        default -> 0xFFFFFFFF;
      };
    }
  }

  /**
   * Sorting uses the localized display text, so the order changes with the game language. It uses
   * String's case-sensitive natural ordering.
   */
  public String getSortName() {
    return getTitleString();
  }

  public static Comparator<AdvancementEntry> sortByTitle() {
    return Comparator.comparing(AdvancementEntry::getSortName);
  }

  /**
   * Status buckets come first (0 completed, 1 in progress, 2 not started), then title within each
   * bucket.
   */
  public static Comparator<AdvancementEntry> sortByStatus() {
    return Comparator.comparingInt(AdvancementEntry::getSortStatus)
        .thenComparing(AdvancementEntry::getSortName);
  }

  private int getSortStatus() {
    if (isDone()) {
      return 0; // Completed first
    } else if (hasProgress()) {
      return 1; // In progress
    } else {
      return 2; // Not started
    }
  }

  /**
   * Attempts to resolve a criterion name (which may be a biome, structure, entity, item id etc.)
   * to a human-readable, localized string. This uses many translation key attempts and
   * fallbacks so that criteria like "minecraft:river" show as a translated name instead of a raw id.
   */
  public String getHumanReadableName(String criterionName) {
    // Advancement-specific key base
    String advancementPrefix =
        "advancement." + getId().getNamespace() + "." + getId().getPath() + ".";

    // Handle namespace:path or vanilla ids
    // Strips only up to the first colon. "minecraft:river" gives "river", "river" stays unchanged,
    // and "a:b:c" gives "b:c".
    String path = criterionName.contains(":")
        ? criterionName.substring(criterionName.indexOf(':') + 1) : criterionName;

    // Try multiple candidate keys / formats and return the first successful translation
    // Candidate keys (in order of preference) — include our custom advancements_tracker keys
    String[] candidateKeys = new String[]{
        "advancements_tracker.criterion." + getId().getPath() + "." + path,
        advancementPrefix + criterionName,
        "advancements_tracker.criterion." + path,
        "trim_pattern.minecraft." + path,
        "item.minecraft." + path + ".new",
        "item.minecraft." + path + "_armor_trim_smithing_template.new",
        "item.minecraft." + path + "_pottery_sherd",
        "effect.minecraft." + path,
        "biome.minecraft." + path,
        "entity.minecraft." + path,
        "item.minecraft." + path,
        "block.minecraft." + path,
        // Fallback to raw criterion if provided (sometimes keys use full ids)
        criterionName
    };

    // Component.translatable returns the key itself when no translation exists, so a result
    // different from the key means a hit. The first hit in array order wins. For
    // "minecraft:river", if none of the earlier keys exist, "biome.minecraft.river" is the one
    // that resolves.
    for (String key : candidateKeys) {
      String text = Component.translatable(key).getString();
      if (!text.equals(key)) {
        return text;
      }
    }

    // Special handling for item templates like *_smithing_template or *_armor_trim_smithing_template
    String viaPattern = translateViaMinecraftPatterns(path);
    // Reached only when every candidate key fell through. It tries key shapes built from the
    // prefix before the template suffix, which the candidate list above never forms.
    if (!viaPattern.isEmpty()) return viaPattern;

    // Try token-based translation: translate each underscore-separated token via keys like
    // advancements_tracker.criterion.<token>; join with spaces
    String viaTokens = translateByTokens(path);
    // An empty result means no token translated, so the plain-path fallback below is used.
    if (!viaTokens.isEmpty()) return viaTokens;

    // Final fallback: clean up id (remove namespace, convert underscores to spaces)
    return path.replace('_', ' ');
  }

  /**
   * Translate a path using Minecraft-style key patterns for templates and trims.
   */
  private String translateViaMinecraftPatterns(String path) {
    // Stays empty for paths with no template suffix, so the method then returns "" without any
    // lookups.
    List<String> tries = new ArrayList<>();
    // The most specific suffix must be tested first. "x_armor_trim_smithing_template" also ends
    // with the two shorter suffixes and would otherwise get the wrong base. For
    // "sentry_armor_trim_smithing_template" the base is "sentry".
    if (path.endsWith("_armor_trim_smithing_template")) {
      String base = path.substring(0, path.length() - "_armor_trim_smithing_template".length());
      tries.add("trim_pattern.minecraft." + base);
      tries.add("item.minecraft." + base + "_armor_trim_smithing_template.new");
      tries.add("item.minecraft." + base + "_armor_trim_smithing_template");
    } else if (path.endsWith("_trim_smithing_template")) {
      String base = path.substring(0, path.length() - "_trim_smithing_template".length());
      tries.add("trim_pattern.minecraft." + base);
      tries.add("item.minecraft." + base + "_trim_smithing_template.new");
      tries.add("item.minecraft." + base + "_trim_smithing_template");
    } else if (path.endsWith("_smithing_template")) {
      // e.g., netherite_upgrade_smithing_template
      tries.add("item.minecraft." + path + ".new");
      tries.add("item.minecraft." + path);
    }
    // Same rule as in getHumanReadableName: an output equal to the key means it was untranslated.
    // The first translated key is returned.
    for (String k : tries) {
      String s = Component.translatable(k).getString();
      if (!s.equals(k)) return s;
    }
    return "";
  }

  /**
   * Translate path by tokens and join translated tokens with spaces if we can find at least one
   * token translation.
   */
  private String translateByTokens(String path) {
    // Tokens with no translation keep their raw text in place, so word order is preserved. For
    // "cold_ocean", where only "ocean" has a key, the result is "cold " followed by the translated
    // ocean.
    String[] parts = path.split("_");
    StringBuilder sb = new StringBuilder();
    boolean foundAny = false;
    for (String p : parts) {
      String candidate = "advancements_tracker.criterion." + p;
      String token = Component.translatable(candidate).getString();
      // Adds a separator before every token after the first, whether or not that token was
      // translated, so the result has no leading or trailing space.
      if (sb.length() > 0) sb.append(' ');
      if (!token.equals(candidate)) {
        sb.append(token);
        foundAny = true;
      } else {
        // keep original token but space-separated
        sb.append(p);
      }
    }
    // An all-raw result is dropped as "" so the caller's underscore-to-space fallback produces the
    // same words without a pointless translated-looking string.
    return foundAny ? sb.toString() : "";
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Uses pattern matching so the cast and the type check happen together. Subclasses with the
    // same id are also equal.
    if (!(o instanceof AdvancementEntry that)) return false;
    return getId().equals(that.getId());
  }
  
  /**
   * Kept consistent with equals by hashing only the id, so entries can be used safely as map keys
   * or in sets.
   */
  @Override
  public int hashCode() {
    return getId().hashCode();
  }
  
  /**
   * Shows only the id, not the title, so the text does not depend on language or display info.
   */
  @Override
  public String toString() {
    return "AdvancementEntry[" + getIdString() + "]";
  }
}
