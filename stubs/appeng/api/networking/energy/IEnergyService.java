// Stand-in for AE2's IEnergyService.
package appeng.api.networking.energy;

public interface IEnergyService extends IEnergySource {
}
