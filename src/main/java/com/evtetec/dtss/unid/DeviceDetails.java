package com.evtetec.dtss.unid;

import android.annotation.SuppressLint;
import android.os.Build;

/**
 * Values retrieved from Build statics for the current device
 */
public final class DeviceDetails {
    /**
     * Fields are public and also exposed through setters, so values can differ from the Build
     * statics once an instance is changed.
     */
    public String release;

    public int sdkInt;

    public String codeName;

    public String bootLoader;

    public String display;

    public String hardware;

    public String host;

    public String id;

    public String manufacturer;

    public String model;

    public String product;

    public String serial;

    /**
     * No-arg constructor initializes all fields from Build statics
     */
    @SuppressLint("HardwareIds")
    public DeviceDetails() {
        // Every field is read once here, so an instance is a snapshot of the device at
        // construction time.
        release = Build.VERSION.RELEASE;
        sdkInt = Build.VERSION.SDK_INT;
        codeName = Build.VERSION.CODENAME;
        bootLoader = Build.BOOTLOADER;
        display = Build.DISPLAY;
        hardware = Build.HARDWARE;
        host = Build.HOST;
        id = Build.ID;
        manufacturer = Build.MANUFACTURER;
        model = Build.MODEL;
        product = Build.PRODUCT;

        // From API 26 (O) onward serial is left null, so callers must handle a null serial on
        // newer devices.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // The serial is only read below API level 26
            serial = Build.SERIAL;
        }
    }

    @Override
    public boolean equals(Object object) {
        // The instanceof test also returns false for null, so no separate null check is needed.
        if (!(object instanceof DeviceDetails)) {
            return false;
        }
        if (object == this) {
            return true;
        }
        DeviceDetails other = (DeviceDetails) object;

        // Serial is the only field compared null-safely, because it is the one field the
        // constructor may leave null. Two nulls count as equal.
        boolean isEqual = serial != null ?
            serial.equalsIgnoreCase(other.serial) : other.serial == null;
        // The other fields are dereferenced on this side, so they are expected to be non-null
        // here. Comparison ignores case, so "Pixel" and "PIXEL" match.
        isEqual &= release.equalsIgnoreCase(other.release)
            && sdkInt == other.sdkInt
            && codeName.equalsIgnoreCase(other.codeName)
            && bootLoader.equalsIgnoreCase(other.bootLoader)
            && display.equalsIgnoreCase(other.display)
            && host.equalsIgnoreCase(other.host)
            && id.equalsIgnoreCase(other.id)
            && manufacturer.equalsIgnoreCase(other.manufacturer)
            && model.equalsIgnoreCase(other.model)
            && product.equalsIgnoreCase(other.product);
        return isEqual;
    }

    /**
     * Get the current build's boot loader value
     *
     * @return {@link String}
     */
    public String getBootLoader() {
        return bootLoader;
    }

    /**
     * Get the current build's code name
     *
     * @return {@link String}
     */
    public String getCodeName() {
        return codeName;
    }

    /**
     * Get the current build's display
     *
     * @return {@link String}
     */
    public String getDisplay() {
        return display;
    }

    /**
     * Get the current build's hardware
     *
     * @return {@link String}
     */
    public String getHardware() {
        return hardware;
    }

    /**
     * Get the current build's {@link Build#HOST}
     *
     * @return {@link String}
     */
    public String getHost() {
        return host;
    }

    /**
     * Get the current build's {@link Build#ID}
     *
     * @return {@link String}
     */
    public String getId() {
        return id;
    }

    /**
     * Get the current build's manufacturer
     *
     * @return {@link String}
     */
    public String getManufacturer() {
        return manufacturer;
    }

    /**
     * Get the current build's model
     *
     * @return {@link String}
     */
    public String getModel() {
        return model;
    }

    /**
     * Get the current build's product
     *
     * @return {@link String}
     */
    public String getProduct() {
        return product;
    }

    /**
     * Get the current build's release: {@link Build.VERSION#RELEASE}
     *
     * @return {@link String}
     */
    public String getRelease() {
        return release;
    }

    /**
     * Get the current build's api level: {@link Build.VERSION#SDK_INT}
     *
     * @return int
     */
    public int getSdkInt() {
        return sdkInt;
    }

    /**
     * Get the current build's serial value.  NULL for API level 26 onwards
     *
     * @return {@link String}
     */
    public String getSerial() {
        return serial;
    }

    @Override
    public int hashCode() {
        // The field hashes are summed plus a constant of 217. A null field adds 0, and sdkInt adds
        // its raw value; for example, sdkInt 27 with every string null gives 27 + 217 = 244.
        int hashCode = 0;
        hashCode += release != null ? release.hashCode() : 0;
        hashCode += sdkInt;
        hashCode += codeName != null ? codeName.hashCode() : 0;
        hashCode += bootLoader != null ? bootLoader.hashCode() : 0;
        hashCode += display != null ? display.hashCode() : 0;
        hashCode += host != null ? host.hashCode() : 0;
        hashCode += id != null ? id.hashCode() : 0;
        hashCode += manufacturer != null ? manufacturer.hashCode() : 0;
        hashCode += model != null ? model.hashCode() : 0;
        hashCode += product != null ? product.hashCode() : 0;
        hashCode += serial != null ? serial.hashCode() : 0;
        hashCode += 217;
        return hashCode;
    }

    /**
     * Set the current build's boot loader value
     *
     * @param bootLoader {@link String}
     */
    public void setBootLoader(String bootLoader) {
        this.bootLoader = bootLoader;
    }

    /**
     * Set the current build's code name
     *
     * @param codeName {@link String}
     */
    public void setCodeName(String codeName) {
        this.codeName = codeName;
    }

    /**
     * Set the current build's display
     *
     * @param display {@link String}
     */
    public void setDisplay(String display) {
        this.display = display;
    }

    /**
     * Set the current build's hardware
     *
     * @param hardware {@link String}
     */
    public void setHardware(String hardware) {
        this.hardware = hardware;
    }

    /**
     * Set the current build's host
     *
     * @param host {@link String}
     */
    public void setHost(String host) {
        this.host = host;
    }

    /**
     * Set the current build's id
     *
     * @param id {@link String}
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Set the manufacturer of the current build
     *
     * @param manufacturer {@link String}
     */
    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    /**
     * Set the model of the current build
     *
     * @param model {@link String}
     */
    public void setModel(String model) {
        this.model = model;
    }

    /**
     * Set the product of the current build
     *
     * @param product {@link String}
     */
    public void setProduct(String product) {
        this.product = product;
    }

    /**
     * Set the current build's release: {@link Build.VERSION#RELEASE}
     *
     * @param release {@link String}
     */
    public void setRelease(String release) {
        this.release = release;
    }

    /**
     * Set the current build's api level: {@link Build.VERSION#SDK_INT}
     *
     * @param sdkInt int
     */
    public void setSdkInt(int sdkInt) {
        this.sdkInt = sdkInt;
    }

    /**
     * Set the current build's serial value
     *
     * @param serial {@link String}
     */
    public void setSerial(String serial) {
        this.serial = serial;
    }

    /** {@inheritDoc} */
    @Override
    public String toString() {
        // The values are appended with no separators. For example, release "8.1", sdkInt 27 and
        // codeName "REL" begin the result as "8.127REL".
        StringBuilder detailString = new StringBuilder();
        if (release != null) {
            detailString.append(release);
        }
        // sdkInt is skipped when it is zero or negative, which only happens after setSdkInt is
        // called with such a value.
        if (sdkInt > 0) {
            detailString.append(Integer.toString(sdkInt));
        }
        if (codeName != null) {
            detailString.append(codeName);
        }
        if (bootLoader != null) {
            detailString.append(bootLoader);
        }
        if (display != null) {
            detailString.append(display);
        }
        if (hardware != null) {
            detailString.append(hardware);
        }
        if (host != null) {
            detailString.append(host);
        }
        if (id != null) {
            detailString.append(id);
        }
        if (manufacturer != null) {
            detailString.append(manufacturer);
        }
        if (model != null) {
            detailString.append(model);
        }
        if (product != null) {
            detailString.append(product);
        }
        if (serial != null) {
            detailString.append(serial);
        }
        return detailString.toString();
    }
}
