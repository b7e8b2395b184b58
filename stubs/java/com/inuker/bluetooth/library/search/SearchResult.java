// Stand-in for the BluetoothKit class of this name: a device found by a scan; the plugin's jar leaves it out.
package com.inuker.bluetooth.library.search;

public class SearchResult {
    private final String name, address;

    public SearchResult(String name, String address) {
        this.name = name;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    // Two reports of one device are equal, as they share its address.
    @Override
    public boolean equals(Object o) {
        return o instanceof SearchResult && address.equals(((SearchResult) o).address);
    }

    @Override
    public int hashCode() {
        return address.hashCode();
    }
}
