// Stand-in for a Mobile Ads SDK internal (pause and resume), which is not served here: it only
// keeps or records what it is given.
package ads;

public interface AdStep {
    void y();

    void j();
}
