// Stand-in for a User Messaging Platform SDK internal (its settings), which is not served here: it
// only keeps or records what it is given.
package config;

public class Settings {
    public Object value;
}
