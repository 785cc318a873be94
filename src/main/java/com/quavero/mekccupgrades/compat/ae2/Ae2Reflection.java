/*
 * Reaches the ae2 mod's API purely through reflection, so nothing here links against ae2 classes
 * directly. Each ensure method loads one group of classes and methods once, stores success or
 * failure in a Boolean that stays null until the first attempt, and returns that cached answer
 * afterwards. Storage read is the base group that the extract, crafting-query and craft-UI groups
 * build on, and the grid bridge builds on the wireless type group. The package-level operations
 * first call the group they need and turn any reflective failure into 0, false or null. Grids are
 * reached through a wireless access point's actionable node, and the craft-amount menu opens
 * through a locator found by scanning inventory slots, then curio slots, for a wireless terminal
 * bound to that grid.
 */
package com.quavero.mekccupgrades.compat.ae2;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.ModList;

import org.jetbrains.annotations.Nullable;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;

final class Ae2Reflection {
    static final String MOD_ID = "ae2";
    private static final String AE_ITEM_KEY = "appeng.api.stacks.AEItemKey";
    private static final String ACTIONABLE = "appeng.api.config.Actionable";
    private static final String PLAYER_SOURCE = "appeng.me.helpers.PlayerSource";
    private static final String STORAGE_HELPER = "appeng.api.storage.StorageHelper";
    private static final String CRAFT_AMOUNT_MENU = "appeng.menu.me.crafting.CraftAmountMenu";
    private static final String MENU_LOCATORS = "appeng.menu.locator.MenuLocators";
    private static final String I_GRID = "appeng.api.networking.IGrid";
    private static final String I_GRID_NODE = "appeng.api.networking.IGridNode";
    private static final String I_WAP = "appeng.api.implementations.blockentities.IWirelessAccessPoint";
    private static final String AE_KEY = "appeng.api.stacks.AEKey";
    private static final String I_CRAFTING_SERVICE = "appeng.api.networking.crafting.ICraftingService";
    private static final String ME_STORAGE = "appeng.api.storage.MEStorage";
    private static final String I_ENERGY_SOURCE = "appeng.api.networking.energy.IEnergySource";
    private static final String GRID_LINKABLES = "appeng.api.features.GridLinkables";
    private static final String I_GRID_LINKABLE_HANDLER = "appeng.api.features.IGridLinkableHandler";

    /**
     * Tri-state flags: null means not yet attempted, and TRUE or FALSE is the cached outcome. A
     * failure is cached too, so a group that failed to load is not retried while this class stays
     * loaded.
     */
    private static Boolean fullIntegrationLoaded;
    private static Boolean storageReadLoaded;
    private static Boolean storageExtractLoaded;
    private static Boolean craftingQueryLoaded;
    private static Boolean craftUiLoaded;
    private static Boolean wirelessTypeLoaded;
    private static Boolean wirelessGridBridgeLoaded;
    private static Boolean gridLinkablesApiLoaded;

    /**
     * Filled in by the ensure methods; each handle is only meaningful once the flag of the group
     * that loads it is TRUE.
     */
    private static Class<?> aeItemKeyClass;
    private static Class<?> actionableClass;
    private static Class<?> playerSourceClass;
    private static Class<?> storageHelperClass;
    private static Class<?> craftAmountMenuClass;
    private static Class<?> menuLocatorsClass;
    private static Class<?> gridClass;
    private static Class<?> gridNodeClass;
    private static Class<?> wirelessAccessPointClass;
    private static Class<?> aeKeyClass;
    private static Class<?> craftingServiceClass;
    private static Class<?> meStorageClass;
    private static Class<?> energySourceClass;
    private static Class<?> gridLinkablesClass;
    private static Class<?> gridLinkableHandlerClass;

    /**
     * The Actionable enum's MODULATE constant, resolved once by name and passed as the final
     * argument of every poweredExtraction call.
     */
    private static Object actionableModulate;

    private static Method aeItemKeyOf;
    private static Method poweredExtraction;
    private static Method gridGetStorageService;
    private static Method gridGetEnergyService;
    private static Method storageServiceGetInventory;
    private static Method gridGetCraftingService;
    private static Method getCraftables;
    private static Method gridNodeGetGrid;
    private static Method wapGetActionableNode;
    private static Method getAvailableStacks;
    private static Method keyCounterGet;
    private static Method gridLinkablesRegister;

    private static Class<?> menuLocatorClass;
    private static Method menuLocatorsForInventorySlot;
    private static Method menuLocatorLocate;
    private static Class<?> wirelessTerminalMenuHostClass;
    private static Method menuHostGetActionableNode;
    private static Method menuOpenerOpen;
    private static Field craftAmountTypeField;
    private static Method craftAmountSetWhatToCraft;

    /**
     * Stays null when ae2wtlib is not loaded or its CurioLocator constructor cannot be found; the
     * curio-slot scan is then skipped.
     */
    @Nullable
    private static Constructor<?> wtlibCurioLocatorCtor;

    private Ae2Reflection() {
    }

    /**
     * Requires all five groups. The && chain short-circuits, so groups after the first failing one
     * are not attempted here and their own flags stay null. The grid-linkables group is not part
     * of this check.
     */
    static boolean isAvailable() {
        if (fullIntegrationLoaded != null) {
            return fullIntegrationLoaded;
        }
        if (!ModList.get().isLoaded(MOD_ID)) {
            fullIntegrationLoaded = false;
            return false;
        }
        boolean ok = ensureWirelessGridBridge()
                && ensureStorageReadReflection()
                && ensureStorageExtractReflection()
                && ensureCraftingQueryReflection()
                && ensureCraftUiReflection();
        fullIntegrationLoaded = ok;
        return ok;
    }

    /**
     * Base group used by every storage and crafting path. Catching Throwable means linkage errors
     * from a missing or changed ae2 class also count as failure rather than escaping.
     */
    private static boolean ensureStorageReadReflection() {
        if (storageReadLoaded != null) {
            return storageReadLoaded;
        }
        if (!ModList.get().isLoaded(MOD_ID)) {
            storageReadLoaded = false;
            return false;
        }
        try {
            gridClass = load(I_GRID);
            aeItemKeyClass = load(AE_ITEM_KEY);
            aeKeyClass = load(AE_KEY);
            meStorageClass = load(ME_STORAGE);
            aeItemKeyOf = aeItemKeyClass.getMethod("of", ItemStack.class);
            gridGetStorageService = gridClass.getMethod("getStorageService");
            // Only getInventory is kept; the storage service class itself is needed just for this
            // lookup.
            storageServiceGetInventory = load("appeng.api.networking.storage.IStorageService").getMethod("getInventory");
            getAvailableStacks = meStorageClass.getMethod("getAvailableStacks");
            Class<?> keyCounterClass = load("appeng.api.stacks.KeyCounter");
            keyCounterGet = keyCounterClass.getMethod("get", aeKeyClass);
            storageReadLoaded = true;
            return true;
        } catch (Throwable ignored) {
            storageReadLoaded = false;
            return false;
        }
    }

    /**
     * Loads storageHelper.poweredExtraction and the grid's energy service getter; storage read
     * must succeed first because the signature uses the key and storage classes that group loads.
     */
    private static boolean ensureStorageExtractReflection() {
        if (storageExtractLoaded != null) {
            return storageExtractLoaded;
        }
        if (!ensureStorageReadReflection()) {
            storageExtractLoaded = false;
            return false;
        }
        try {
            actionableClass = load(ACTIONABLE);
            playerSourceClass = load(PLAYER_SOURCE);
            storageHelperClass = load(STORAGE_HELPER);
            energySourceClass = load(I_ENERGY_SOURCE);
            // Enum.valueOf throws IllegalArgumentException if the constant is absent, which the
            // catch below turns into a cached failure.
            actionableModulate = Enum.valueOf(actionableClass.asSubclass(Enum.class), "MODULATE");
            // getMethod needs the exact parameter list: energy source, storage, key, primitive
            // long amount, action source, then actionable.
            poweredExtraction = storageHelperClass.getMethod("poweredExtraction",
                    energySourceClass, meStorageClass, aeKeyClass, long.class,
                    load("appeng.api.networking.security.IActionSource"), actionableClass);
            gridGetEnergyService = gridClass.getMethod("getEnergyService");
            storageExtractLoaded = true;
            return true;
        } catch (Throwable ignored) {
            storageExtractLoaded = false;
            return false;
        }
    }

    /**
     * Loads the grid's crafting service getter and getCraftables, which takes an AEKeyFilter that
     * isCraftable supplies as a proxy.
     */
    private static boolean ensureCraftingQueryReflection() {
        if (craftingQueryLoaded != null) {
            return craftingQueryLoaded;
        }
        if (!ensureStorageReadReflection()) {
            craftingQueryLoaded = false;
            return false;
        }
        try {
            craftingServiceClass = load(I_CRAFTING_SERVICE);
            gridGetCraftingService = gridClass.getMethod("getCraftingService");
            getCraftables = craftingServiceClass.getMethod("getCraftables", load("appeng.api.storage.AEKeyFilter"));
            craftingQueryLoaded = true;
            return true;
        } catch (Throwable ignored) {
            craftingQueryLoaded = false;
            return false;
        }
    }

    /**
     * Loads everything openCraftAmount and the locator search need: the menu type field, the
     * setter for the item to craft, the menu opener, the inventory-slot locator factory and the
     * wireless terminal host's node getter.
     */
    private static boolean ensureCraftUiReflection() {
        if (craftUiLoaded != null) {
            return craftUiLoaded;
        }
        if (!ensureStorageReadReflection()) {
            craftUiLoaded = false;
            return false;
        }
        try {
            craftAmountMenuClass = load(CRAFT_AMOUNT_MENU);
            menuLocatorsClass = load(MENU_LOCATORS);
            menuLocatorClass = load("appeng.menu.locator.MenuLocator");
            menuLocatorsForInventorySlot = menuLocatorsClass.getMethod("forInventorySlot", int.class);
            wirelessTerminalMenuHostClass = load("appeng.helpers.WirelessTerminalMenuHost");
            menuLocatorLocate = menuLocatorClass.getMethod("locate", Player.class, Class.class);
            menuHostGetActionableNode = wirelessTerminalMenuHostClass.getMethod("getActionableNode");
            // This call catches its own failures and returns null, so a missing ae2wtlib never
            // fails this group; it only disables the curio scan.
            wtlibCurioLocatorCtor = resolveWtlibCurioLocatorCtor();
            menuOpenerOpen = load("appeng.menu.MenuOpener")
                    .getMethod("open", MenuType.class, Player.class, menuLocatorClass);
            craftAmountTypeField = craftAmountMenuClass.getField("TYPE");
            // getDeclaredMethod also finds non-public methods, and setAccessible(true) lets the
            // later invoke pass access checks.
            craftAmountSetWhatToCraft = craftAmountMenuClass.getDeclaredMethod("setWhatToCraft", aeKeyClass, int.class);
            craftAmountSetWhatToCraft.setAccessible(true);
            craftUiLoaded = true;
            return true;
        } catch (Throwable ignored) {
            craftUiLoaded = false;
            return false;
        }
    }

    /**
     * Only loads the access point interface, so isWirelessAccessPoint can answer without the rest
     * of the bridge.
     */
    private static boolean ensureWirelessType() {
        if (wirelessTypeLoaded != null) {
            return wirelessTypeLoaded;
        }
        if (!ModList.get().isLoaded(MOD_ID)) {
            wirelessTypeLoaded = false;
            return false;
        }
        try {
            wirelessAccessPointClass = load(I_WAP);
            wirelessTypeLoaded = true;
            return true;
        } catch (Throwable ignored) {
            wirelessTypeLoaded = false;
            return false;
        }
    }

    /**
     * Adds the two calls needed to walk from an access point to its grid: actionable node, then
     * that node's grid.
     */
    private static boolean ensureWirelessGridBridge() {
        if (wirelessGridBridgeLoaded != null) {
            return wirelessGridBridgeLoaded;
        }
        if (!ensureWirelessType()) {
            wirelessGridBridgeLoaded = false;
            return false;
        }
        try {
            gridNodeClass = load(I_GRID_NODE);
            wapGetActionableNode = wirelessAccessPointClass.getMethod("getActionableNode");
            gridNodeGetGrid = gridNodeClass.getMethod("getGrid");
            wirelessGridBridgeLoaded = true;
            return true;
        } catch (Throwable ignored) {
            wirelessGridBridgeLoaded = false;
            return false;
        }
    }

    /**
     * Independent of every other group; only registerGridLinkable uses it. ItemLike is loaded by
     * name so that the register signature can be matched.
     */
    private static boolean ensureGridLinkablesApi() {
        if (gridLinkablesApiLoaded != null) {
            return gridLinkablesApiLoaded;
        }
        if (!ModList.get().isLoaded(MOD_ID)) {
            gridLinkablesApiLoaded = false;
            return false;
        }
        try {
            gridLinkablesClass = load(GRID_LINKABLES);
            gridLinkableHandlerClass = load(I_GRID_LINKABLE_HANDLER);
            Class<?> itemLike = load("net.minecraft.world.level.ItemLike");
            gridLinkablesRegister = gridLinkablesClass.getMethod("register", itemLike, gridLinkableHandlerClass);
            gridLinkablesApiLoaded = true;
            return true;
        } catch (Throwable ignored) {
            gridLinkablesApiLoaded = false;
            return false;
        }
    }

    static boolean isWirelessAccessPoint(Object blockEntity) {
        // A false result covers both a non-access-point object and an ae2 install where the
        // interface could not be loaded.
        return ensureWirelessType() && wirelessAccessPointClass != null && wirelessAccessPointClass.isInstance(blockEntity);
    }

    @Nullable
    static Object getGridFromWirelessAccessPoint(Object blockEntity) {
        // Rejects non-access-point objects up front, so the reflective invokes below only ever see
        // the interface's implementers.
        if (!ensureWirelessGridBridge() || wirelessAccessPointClass == null || !wirelessAccessPointClass.isInstance(blockEntity)) {
            return null;
        }
        try {
            Object node = wapGetActionableNode.invoke(blockEntity);
            // An access point with no actionable node yields null, not an exception.
            return node == null ? null : gridNodeGetGrid.invoke(node);
        } catch (Throwable ignored) {
            return null;
        }
    }

    /**
     * Walks grid to storage service to inventory, takes its available stacks and reads the count
     * for the request's item key. Any missing step, null key or non-numeric result gives 0, so 0
     * also means unavailable.
     */
    static long countAvailable(Object grid, ItemStack request) {
        if (!ensureStorageReadReflection() || grid == null || request.m_41619_()) {
            return 0;
        }
        try {
            Object storageService = gridGetStorageService.invoke(grid);
            Object inventory = storageServiceGetInventory.invoke(storageService);
            Object key = aeItemKeyOf.invoke(null, request);
            if (key == null) {
                return 0;
            }
            Object stacks = getAvailableStacks.invoke(inventory);
            Object amount = keyCounterGet.invoke(stacks, key);
            // The long from KeyCounter.get arrives boxed through reflection, hence the Number
            // pattern.
            return amount instanceof Number n ? n.longValue() : 0L;
        } catch (Throwable ignored) {
            return 0;
        }
    }

    /**
     * Asks the crafting service for craftables under a filter proxy whose matches returns true
     * only for the requested key. The returned set is therefore non-empty exactly when that key is
     * craftable; a null or empty set gives false.
     */
    static boolean isCraftable(Object grid, ItemStack request) {
        if (!ensureCraftingQueryReflection() || grid == null || request.m_41619_()) {
            return false;
        }
        try {
            Object key = aeItemKeyOf.invoke(null, request);
            if (key == null) {
                return false;
            }
            Object craftingService = gridGetCraftingService.invoke(grid);
            Set<?> craftables = (Set<?>) getCraftables.invoke(craftingService,
                    Proxy.newProxyInstance(
                            Ae2Reflection.class.getClassLoader(),
                            new Class<?>[]{load("appeng.api.storage.AEKeyFilter")},
                            (proxy, method, args) -> method.getName().equals("matches") && args != null && args.length == 1 && key.equals(args[0])));
            return craftables != null && !craftables.isEmpty();
        } catch (Throwable ignored) {
            return false;
        }
    }

    /**
     * Extracts up to amount of the requested item from the access point's grid, charging the
     * grid's energy service, and returns the extracted count as reported by poweredExtraction, or
     * 0 on any failure. Only server players are accepted.
     */
    static long extract(Player player, Object wirelessAccessPoint, ItemStack request, long amount) {
        if (!ensureStorageExtractReflection()
                || !(player instanceof ServerPlayer)
                || request.m_41619_()
                || amount <= 0
                || wirelessAccessPoint == null) {
            return 0;
        }
        try {
            Object grid = getGridFromWirelessAccessPoint(wirelessAccessPoint);
            if (grid == null) {
                return 0;
            }
            Object storageService = gridGetStorageService.invoke(grid);
            Object inventory = storageServiceGetInventory.invoke(storageService);
            Object energy = gridGetEnergyService.invoke(grid);
            Object key = aeItemKeyOf.invoke(null, request);
            if (key == null) {
                return 0;
            }
            // Builds a PlayerSource with the access point as the action host; the constructor is
            // looked up on every call rather than cached.
            Object actionSource = playerSourceClass
                    .getConstructor(Player.class, load("appeng.api.networking.security.IActionHost"))
                    .newInstance(player, wirelessAccessPoint);
            Object extracted = poweredExtraction.invoke(null, energy, inventory, key, amount, actionSource, actionableModulate);
            return extracted instanceof Number n ? n.longValue() : 0L;
        } catch (Throwable ignored) {
            return 0;
        }
    }

    /**
     * Opens the ae2 craft-amount menu for the requested item, preset to initialAmount. The item
     * key is resolved before the craft-UI group is demanded, and a locator to a wireless terminal
     * on the same grid must be found, or nothing is opened.
     */
    static boolean openCraftAmount(ServerPlayer player, Object wirelessAccessPoint, ItemStack request, int initialAmount) {
        if (wirelessAccessPoint == null || request.m_41619_() || initialAmount <= 0) {
            return false;
        }
        if (!ensureStorageReadReflection()) {
            return false;
        }
        try {
            Object key = aeItemKeyOf.invoke(null, request);
            if (key == null) {
                return false;
            }
            if (!ensureCraftUiReflection()) {
                return false;
            }
            Object locator = resolveCraftAmountMenuLocator(player, wirelessAccessPoint);
            if (locator == null) {
                return false;
            }
            Object menuType = craftAmountTypeField.get(null);
            menuOpenerOpen.invoke(null, menuType, player, locator);
            // Open can fail silently, so the player's f_36096_ field is checked to hold a
            // CraftAmountMenu before the item is set on it.
            if (!craftAmountMenuClass.isInstance(player.f_36096_)) {
                return false;
            }
            craftAmountSetWhatToCraft.invoke(player.f_36096_, key, initialAmount);
            // Runs m_38946_ on the open menu once the item and amount are set.
            player.f_36096_.m_38946_();
            return true;
        } catch (Throwable ignored) {
            return false;
        }
    }

    /**
     * Treats two grid objects as the same network when they are identical, share one crafting
     * service instance, or share one storage service instance, in that order. Either null gives
     * false.
     */
    private static boolean gridsEquivalent(@Nullable Object gridA, @Nullable Object gridB) {
        if (gridA == null || gridB == null) {
            return false;
        }
        if (gridA == gridB) {
            return true;
        }
        // Needs the crafting-query group for gridGetCraftingService; gridGetStorageService comes
        // from storage read, which that group already requires.
        if (!ensureCraftingQueryReflection()) {
            return false;
        }
        try {
            Object craftA = gridGetCraftingService.invoke(gridA);
            Object craftB = gridGetCraftingService.invoke(gridB);
            if (craftA != null && craftA == craftB) {
                return true;
            }
            Object storA = gridGetStorageService.invoke(gridA);
            Object storB = gridGetStorageService.invoke(gridB);
            return storA != null && storA == storB;
        } catch (Throwable ignored) {
            return false;
        }
    }

    /**
     * Returns the first locator whose wireless terminal host sits on the access point's grid.
     * Inventory slots 0 up to m_6643_() minus one are tried before curio slots, so a matching
     * terminal in inventory slot 5 wins over one in a curio slot.
     */
    @Nullable
    private static Object resolveCraftAmountMenuLocator(ServerPlayer player, Object wirelessAccessPoint) {
        Object boundGrid = getGridFromWirelessAccessPoint(wirelessAccessPoint);
        if (boundGrid == null || menuLocatorsForInventorySlot == null) {
            return null;
        }
        try {
            Inventory inv = player.m_150109_();
            for (int i = 0; i < inv.m_6643_(); i++) {
                Object locator = menuLocatorsForInventorySlot.invoke(null, i);
                Object host = locateWirelessTerminalHost(player, locator);
                if (hostUsesGrid(host, boundGrid)) {
                    return locator;
                }
            }
            // Curio slots are scanned only when the curios mod is loaded and the ae2wtlib locator
            // constructor was found.
            if (ModList.get().isLoaded("curios") && wtlibCurioLocatorCtor != null) {
                ICuriosItemHandler curiosHandler = CuriosApi.getCuriosHelper()
                        .getCuriosHandler(player).resolve().orElse(null);
                if (curiosHandler != null) {
                    for (var entry : curiosHandler.getCurios().entrySet()) {
                        String identifier = entry.getKey();
                        ICurioStacksHandler stacksHandler = entry.getValue();
                        for (int i = 0; i < stacksHandler.getStacks().getSlots(); i++) {
                            // One locator per curio slot type identifier and slot index.
                            Object locator = wtlibCurioLocatorCtor.newInstance(identifier, i);
                            Object host = locateWirelessTerminalHost(player, locator);
                            if (hostUsesGrid(host, boundGrid)) {
                                return locator;
                            }
                        }
                    }
                }
            }
        } catch (Throwable ignored) {
            return null;
        }
        return null;
    }

    @Nullable
    private static Object locateWirelessTerminalHost(Player player, Object locator) {
        if (locator == null || wirelessTerminalMenuHostClass == null) {
            return null;
        }
        try {
            Object host = menuLocatorLocate.invoke(locator, player, wirelessTerminalMenuHostClass);
            return wirelessTerminalMenuHostClass.isInstance(host) ? host : null;
        } catch (Throwable ignored) {
            return null;
        }
    }

    /**
     * The host is refreshed first so that the actionable node read next is taken after whatever
     * those update methods change.
     */
    private static boolean hostUsesGrid(@Nullable Object host, Object boundGrid) {
        if (host == null || boundGrid == null) {
            return false;
        }
        try {
            refreshTerminalHost(host);
            Object actionableGrid = getGridFromActionHost(host);
            return gridsEquivalent(actionableGrid, boundGrid);
        } catch (Throwable ignored) {
            return false;
        }
    }

    private static void refreshTerminalHost(Object host) {
        // Each method name is tried on its own; a missing method or a failing call is ignored and
        // the next name is still tried.
        for (String methodName : new String[]{"updateConnectedAccessPoint", "updateLinkStatus"}) {
            try {
                Method method = host.getClass().getMethod(methodName);
                method.invoke(host);
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Uses the host's node getter from the craft-UI group and the node's grid getter from the grid
     * bridge group.
     */
    @Nullable
    private static Object getGridFromActionHost(Object host) {
        try {
            Object node = menuHostGetActionableNode.invoke(host);
            return node == null ? null : gridNodeGetGrid.invoke(node);
        } catch (Throwable ignored) {
            return null;
        }
    }

    @Nullable
    private static Constructor<?> resolveWtlibCurioLocatorCtor() {
        if (!ModList.get().isLoaded("ae2wtlib")) {
            return null;
        }
        try {
            return load("de.mari_023.ae2wtlib.curio.CurioLocator").getConstructor(String.class, int.class);
        } catch (Throwable ignored) {
            return null;
        }
    }

    /**
     * Registers item with ae2's grid-linkables registry through a handler proxy that forwards to
     * operations. Returns true once register is invoked; nothing here prevents registering the
     * same item twice.
     */
    static boolean registerGridLinkable(Item item, LinkOperations operations) {
        if (!ensureGridLinkablesApi() || item == null || operations == null) {
            return false;
        }
        try {
            Object handler = Proxy.newProxyInstance(
                    Ae2Reflection.class.getClassLoader(),
                    new Class<?>[]{gridLinkableHandlerClass},
                    (proxy, method, args) -> {
                        String name = method.getName();
                        if ("canLink".equals(name)) {
                            // canLink answers false unless exactly one ItemStack argument is
                            // passed.
                            return args != null && args.length == 1 && args[0] instanceof ItemStack stack && operations.canLink(stack);
                        }
                        if ("link".equals(name) && args != null && args.length == 2 && args[0] instanceof ItemStack stack && args[1] instanceof GlobalPos globalPos) {
                            // The GlobalPos is split into its dimension and block position to
                            // match the LinkOperations.link parameters.
                            operations.link(stack, globalPos.m_122640_(), globalPos.m_122646_());
                            return null;
                        }
                        if ("unlink".equals(name) && args != null && args.length == 1 && args[0] instanceof ItemStack stack) {
                            operations.unlink(stack);
                            return null;
                        }
                        // For any other method, including calls whose arguments do not match the
                        // shapes above, the result is getDefaultValue, which is null for methods
                        // outside annotation types.
                        return method.getDefaultValue();
                    });
            gridLinkablesRegister.invoke(null, item, handler);
            return true;
        } catch (Throwable ignored) {
            return false;
        }
    }

    private static Class<?> load(String name) throws ClassNotFoundException {
        // Class.forName resolves through this class's defining loader and initializes the class it
        // loads.
        return Class.forName(name);
    }

    /**
     * Supplied by the caller of registerGridLinkable; the handler proxy forwards ae2's canLink,
     * link and unlink calls here.
     */
    interface LinkOperations {
        boolean canLink(ItemStack stack);

        void link(ItemStack stack, ResourceKey<Level> dimension, BlockPos pos);

        void unlink(ItemStack stack);
    }
}
